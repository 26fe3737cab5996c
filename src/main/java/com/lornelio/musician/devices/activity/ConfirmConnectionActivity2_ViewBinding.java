/*
 * Binds views and click handlers onto a ConfirmConnectionActivity2. The constructor fills three
 * fields on the activity and routes clicks from three other views to its onClick, and unbind
 * clears those fields and listeners again. unbind must follow construction exactly once.
 */
package com.lornelio.musician.devices.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class ConfirmConnectionActivity2_ViewBinding implements Unbinder {
    private ConfirmConnectionActivity2 target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners.
     */
    private View view7f09007f;

    private View view7f090071;

    private View view7f090073;

    public ConfirmConnectionActivity2_ViewBinding(ConfirmConnectionActivity2 target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmConnectionActivity2_ViewBinding(final ConfirmConnectionActivity2 target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when its id is missing or the view has the wrong type, and
        // names the field in the message.
        target.activity_confirm_connection_layout2_tv_desc = Utils.findRequiredViewAsType(source, R.id.activity_confirm_connection_layout2_tv_desc, "field 'activity_confirm_connection_layout2_tv_desc'", TextView.class);
        target.step1 = Utils.findRequiredViewAsType(source, R.id.step_1, "field 'step1'", View.class);
        target.activity_harp_home_title_ll_center = Utils.findRequiredViewAsType(source, R.id.activity_harp_home_title_ll_center, "field 'activity_harp_home_title_ll_center'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_harp_home_title_ll_left, "method 'onClick'");
        view7f09007f = view;
        // All three clicks go to the same onClick, which tells them apart by the view passed in.
        // The debouncing listener drops repeat clicks that arrive too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_confirm_connection_layout2_next, "method 'onClick'");
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_confirm_connection_layout2_tv_intro, "method 'onClick'");
        view7f090073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmConnectionActivity2 target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activity_confirm_connection_layout2_tv_desc = null;
        target.step1 = null;
        target.activity_harp_home_title_ll_center = null;

        view7f09007f.setOnClickListener(null);
        view7f09007f = null;
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
        view7f090073.setOnClickListener(null);
        view7f090073 = null;
    }
}
