/*
 * Binds PhoneVerifyActivity's three view fields and routes its back, next and code-request clicks
 * to onClick; unbind reverses both. The code-request view is looked up once and used twice: it is
 * cast into verfiyrequest and given the click listener. Fields are set inside the constructor, so
 * they are filled as soon as the binding object exists.
 */
package com.lornelio.musician.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class PhoneVerifyActivity_ViewBinding implements Unbinder {
    private PhoneVerifyActivity target;

    private View view7f090340;

    private View view7f0901e0;

    private View view7f0902de;

    public PhoneVerifyActivity_ViewBinding(PhoneVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneVerifyActivity_ViewBinding(final PhoneVerifyActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing id reports both in the
        // exception.
        view = Utils.findRequiredView(source, R.id.req_verifycode, "field 'verfiyrequest' and method 'onClick'");
        // castView checks that the found view is a TextView and throws with the field name
        // otherwise.
        target.verfiyrequest = Utils.castView(view, R.id.req_verifycode, "field 'verfiyrequest'", TextView.class);
        view7f090340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two views are fields only and get no click handling.
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'phoneNum'", TextView.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'code'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0901e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
        view7f0902de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable so its fields can still be cleared after
        // this.target is nulled.
        PhoneVerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verfiyrequest = null;
        target.phoneNum = null;
        target.code = null;

        // Removing the listeners drops the views' hold on the anonymous listeners, which reference
        // the activity.
        view7f090340.setOnClickListener(null);
        view7f090340 = null;
        view7f0901e0.setOnClickListener(null);
        view7f0901e0 = null;
        view7f0902de.setOnClickListener(null);
        view7f0902de = null;
    }
}
