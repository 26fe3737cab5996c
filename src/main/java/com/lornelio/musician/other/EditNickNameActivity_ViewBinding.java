/*
 * Connects EditNickNameActivity to its layout by looking up et_name into the activity's field. It
 * also attaches click listeners to iv_back and tv_ok that both forward to the activity's single
 * onClick, which then switches on the view id. unbind undoes this exactly once.
 */
package com.lornelio.musician.other;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
    private EditNickNameActivity target;

    private View ivBackView;
    private View tvOkView;

    public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
        // With no explicit root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EditNickNameActivity_ViewBinding(final EditNickNameActivity target,
        View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted
        // label is used only in that error text.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'",
            EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // DebouncingOnClickListener ignores a second click that arrives right after the first, so
        // a double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind() {
        EditNickNameActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;

        // The listeners are removed so the views stop holding the anonymous classes that reference
        // the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
