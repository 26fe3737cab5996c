/*
 * Connects MusicAuthorActivity's view fields to its layout and routes their clicks to its onClick.
 * The constructor looks up each required view by ID and casts it to the field's type. For
 * clickable views it keeps the view in a private field and attaches a DebouncingOnClickListener
 * that forwards to target.onClick. unbind reverses this and may run only once, since a second call
 * throws IllegalStateException.
 */
package com.lornelio.musician.devices.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class MusicAuthorActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null and uses that to reject a
     * repeat call.
     */
    private MusicAuthorActivity target;

    /**
     * Each private View field keeps one clicked view so unbind can detach its listener even after
     * the activity's fields are nulled; this one holds iv_avatar, which has no activity field
     * here.
     */
    private View view7f0901df;

    private View view7f09042d;

    private View view7f090528;

    private View view7f09048e;

    private View view7f09050a;

    private View view7f0900f5;

    private View view7f0900f4;

    private View view7f0901c3;

    private View view7f0901e0;

    private View view7f0900eb;

    /**
     * Uses the window's decor view as the root, so lookups search the activity's whole view tree.
     */
    public MusicAuthorActivity_ViewBinding(MusicAuthorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the ID is absent under source; the quoted text names the
     * field or method in that error.
     */
    public MusicAuthorActivity_ViewBinding(final MusicAuthorActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        // Pattern repeated below: find, cast into the activity field, keep the view, attach a
        // debouncing listener so a second tap arriving before the first click's re-enable runs is
        // dropped.
        view = Utils.findRequiredView(source, R.id.tv_birthday_label, "field 'tvBirthdayLabel' and method 'onClick'");
        target.tvBirthdayLabel = Utils.castView(view, R.id.tv_birthday_label, "field 'tvBirthdayLabel'", TextView.class);
        view7f09042d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_type_label, "field 'tvTypeLabel' and method 'onClick'");
        target.tvTypeLabel = Utils.castView(view, R.id.tv_type_label, "field 'tvTypeLabel'", TextView.class);
        view7f090528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_level_label, "field 'tvLevelLabel' and method 'onClick'");
        target.tvLevelLabel = Utils.castView(view, R.id.tv_level_label, "field 'tvLevelLabel'", TextView.class);
        view7f09048e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_target_label, "field 'tvTargetLabel' and method 'onClick'");
        target.tvTargetLabel = Utils.castView(view, R.id.tv_target_label, "field 'tvTargetLabel'", TextView.class);
        view7f09050a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        view7f0900f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
        target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
        view7f0900f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_refresh, "field 'iconRefresh' and method 'onClick'");
        target.iconRefresh = Utils.castView(view, R.id.icon_refresh, "field 'iconRefresh'", ImageView.class);
        view7f0901c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0901e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_jump, "field 'jump' and method 'onClick'");
        target.jump = Utils.castView(view, R.id.btn_jump, "field 'jump'", TextView.class);
        view7f0900eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound for visibility changes only; it gets no listener.
        target.lineJump = Utils.findRequiredViewAsType(source, R.id.line_jump, "field 'lineJump'", TextView.class);
        // iv_avatar receives only a click listener, because the activity assigns ivAvatar itself
        // in onCreate.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "method 'onClick'");
        view7f0901df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MusicAuthorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleBar = null;
        target.etName = null;
        target.tvBirthday = null;
        target.tvBirthdayLabel = null;
        target.ivType = null;
        target.tvType = null;
        target.tvTypeLabel = null;
        target.tvLevel = null;
        target.tvLevelLabel = null;
        target.tvTarget = null;
        target.tvTargetLabel = null;
        target.btnSave = null;
        target.btnRefresh = null;
        target.iconRefresh = null;
        target.ivBack = null;
        target.jump = null;
        target.lineJump = null;

        // Listener removal must use the kept references, because the activity fields above were
        // just nulled.
        view7f09042d.setOnClickListener(null);
        view7f09042d = null;
        view7f090528.setOnClickListener(null);
        view7f090528 = null;
        view7f09048e.setOnClickListener(null);
        view7f09048e = null;
        view7f09050a.setOnClickListener(null);
        view7f09050a = null;
        view7f0900f5.setOnClickListener(null);
        view7f0900f5 = null;
        view7f0900f4.setOnClickListener(null);
        view7f0900f4 = null;
        view7f0901c3.setOnClickListener(null);
        view7f0901c3 = null;
        view7f0901e0.setOnClickListener(null);
        view7f0901e0 = null;
        view7f0900eb.setOnClickListener(null);
        view7f0900eb = null;
        view7f0901df.setOnClickListener(null);
        view7f0901df = null;
    }
}
