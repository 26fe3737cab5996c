/*
 * Wires ConfirmConnectionDescDialog to its views. The constructor finds the text view and the
 * button in the dialog's decor view, assigns the field and sends button clicks to the dialog's
 * onClick. unbind clears the field and the listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.lornelio.musician.devices.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class ConfirmConnectionDescDialog_ViewBinding implements Unbinder {

    private ConfirmConnectionDescDialog target;
    private View layoutBtnView;

    public ConfirmConnectionDescDialog_ViewBinding(ConfirmConnectionDescDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmConnectionDescDialog_ViewBinding(final ConfirmConnectionDescDialog target, View view) {
        this.target = target;

        // This throws if the view is missing or is of another type, and the quoted text names the
        // field in the error message.
        target.dialog_confirm_connection_desc_layout_content = Utils.findRequiredViewAsType(view, R.id.dialog_confirm_connection_desc_layout_content, "field 'dialog_confirm_connection_desc_layout_content'", TextView.class);
        View layoutBtnOriginal = Utils.findRequiredView(view, R.id.dialog_confirm_connection_desc_layout_btn, "method 'onClick'");
        layoutBtnView = layoutBtnOriginal;
        // The debouncing listener ignores repeated clicks that come in quick succession before
        // passing one on to target.onClick.
        layoutBtnOriginal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmConnectionDescDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dialog_confirm_connection_desc_layout_content = null;

        layoutBtnView.setOnClickListener(null);
        layoutBtnView = null;
    }
}
