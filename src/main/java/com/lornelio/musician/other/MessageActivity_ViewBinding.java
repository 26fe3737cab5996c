/*
 * Connects a MessageActivity to its layout. Four count TextViews are looked up and stored in the
 * activity's fields, and six views get click listeners that all forward to the activity's single
 * onClick. Each clickable view is also kept in a field of this class so unbind can detach its
 * listener. The constructor does all the binding at once, and unbind is the only teardown and may
 * run only once.
 */
package com.lornelio.musician.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class MessageActivity_ViewBinding implements Unbinder {
    /**
     * target is null after unbind, which marks the bindings as cleared.
     */
    private MessageActivity target;

    private View view7f0901e0;

    private View view7f0904a1;

    private View view7f09049f;

    private View view7f090448;

    private View view7f09049d;

    private View view7f09049b;

    public MessageActivity_ViewBinding(MessageActivity target) {
        // With only the activity given, views are searched from the window's decor view, which
        // covers the whole activity hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or has
        // the wrong type, so the layout must contain all four views.
        target.tvSystemCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_count, "field 'tvSystemCount'", TextView.class);
        target.tvServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_service_count, "field 'tvServiceCount'", TextView.class);
        target.tvLeaveCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_leave_count, "field 'tvLeaveCount'", TextView.class);
        target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_integral_count, "field 'tvIntegralCount'", TextView.class);
        // This view is only clicked and never stored in the activity, so it is found without a
        // type cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0901e0 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, across every view using it, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view, so onClick must tell the six views apart
                // by that argument.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_msg_system_label, "method 'onClick'");
        view7f0904a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_msg_service_label, "method 'onClick'");
        view7f09049f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_all, "method 'onClick'");
        view7f090448 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_msg_leave_label, "method 'onClick'");
        view7f09049d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_msg_integral_label, "method 'onClick'");
        view7f09049b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds references to the bound views.
        target.tvSystemCount = null;
        target.tvServiceCount = null;
        target.tvLeaveCount = null;
        target.tvIntegralCount = null;

        // Listeners are removed before the references are dropped, so the views can no longer call
        // back into the activity.
        view7f0901e0.setOnClickListener(null);
        view7f0901e0 = null;
        view7f0904a1.setOnClickListener(null);
        view7f0904a1 = null;
        view7f09049f.setOnClickListener(null);
        view7f09049f = null;
        view7f090448.setOnClickListener(null);
        view7f090448 = null;
        view7f09049d.setOnClickListener(null);
        view7f09049d = null;
        view7f09049b.setOnClickListener(null);
        view7f09049b = null;
    }
}
