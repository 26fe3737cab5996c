/*
 * Binds SettingActivity's six row fields and routes nine clickable views to onClick: the six rows
 * plus back, logout and tv_ts. Each row view is found once, cast to TextView into its field, kept
 * for unbinding, and given a debouncing listener that forwards to the activity. unbind clears the
 * six fields and removes all nine listeners, and a second call throws.
 */
package com.lornelio.musician.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is null after unbind, which is how a repeated unbind is detected.
     */
    private SettingActivity target;

    /**
     * Each held view is kept only so unbind can detach its listener.
     */
    private View view7f090431;

    private View view7f090420;

    private View view7f090466;

    private View view7f090429;

    private View view7f09052b;

    private View view7f0904c7;

    private View view7f0901e0;

    private View view7f0900ed;

    private View view7f090524;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing and castView throws if the view is not a
        // TextView; both name the field in the message.
        view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onClick'");
        target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
        view7f090420 = view;
        // Every listener forwards the clicked view itself, so onClick tells the rows apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onClick'");
        target.tvFeedback = Utils.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
        view7f090466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onClick'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        view7f090429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
        target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
        view7f09052b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onClick'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        view7f0904c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancellation, "field 'tvCancellation' and method 'onClick'");
        target.tvCancellation = Utils.castView(view, R.id.tv_cancellation, "field 'tvCancellation'", TextView.class);
        view7f090431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back, logout and tv_ts have no fields; they are found and wired for clicks only.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0901e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
        view7f0900ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ts, "method 'onClick'");
        view7f090524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // set to null.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAbout = null;
        target.tvFeedback = null;
        target.tvBind = null;
        target.tvUserAgreement = null;
        target.tvPrivacyPolicy = null;
        target.tvCancellation = null;

        // Clearing each listener drops the view's reference to a listener that holds the activity.
        view7f090420.setOnClickListener(null);
        view7f090420 = null;
        view7f090466.setOnClickListener(null);
        view7f090466 = null;
        view7f090429.setOnClickListener(null);
        view7f090429 = null;
        view7f09052b.setOnClickListener(null);
        view7f09052b = null;
        view7f0904c7.setOnClickListener(null);
        view7f0904c7 = null;
        view7f090431.setOnClickListener(null);
        view7f090431 = null;
        view7f0901e0.setOnClickListener(null);
        view7f0901e0 = null;
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f090524.setOnClickListener(null);
        view7f090524 = null;
    }
}
