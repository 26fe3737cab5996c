/*
 * Connects PhoneChangeActivity's back, confirm and code-request views to its onClick method with
 * ButterKnife helpers, and detaches them again in unbind. The one-argument constructor searches
 * from the window's decor view, so the layout must be set first. No activity fields are assigned;
 * the three held views exist only so unbind can remove their listeners.
 */
package com.lornelio.musician.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class PhoneChangeActivity_ViewBinding implements Unbinder {
    private PhoneChangeActivity target;

    private View view7f0901e0;

    private View view7f0903b9;

    private View view7f090340;

    public PhoneChangeActivity_ViewBinding(PhoneChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhoneChangeActivity_ViewBinding(final PhoneChangeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a layout missing any of these three ids
        // cannot be bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0901e0 = view;
        // The debouncing listener drops rapid repeat clicks and forwards the clicked view to
        // onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onClick'");
        view7f0903b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.req_verifycode, "method 'onClick'");
        view7f090340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of passing silently, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f0901e0.setOnClickListener(null);
        view7f0901e0 = null;
        view7f0903b9.setOnClickListener(null);
        view7f0903b9 = null;
        view7f090340.setOnClickListener(null);
        view7f090340 = null;
    }
}
