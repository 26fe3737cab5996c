/*
 * Shows a centered prompt with a content text, a confirm button and two ways out (a cancel text
 * and a close icon), and reports the user's choice to a CallBack supplied at construction. The
 * text, confirm label and callback sit in final fields set by the constructors. initView pushes
 * them into the views during onCreateView, and onStart sizes the window once the dialog exists.
 * Confirm leaves closing to the callback: the dialog dismisses itself only when ok() returns true.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

/**
 * 会员权益提示：购买权益 / 激活权益
 */
public class HyNewDialog extends BaseDialogFragment {

    private final String mContent;
    private final CallBack mCallBack;
    private final String mOkText;
    private TextView tvJs;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ImageView ivClose;

    public HyNewDialog() {
        this(null, null);
    }

    public HyNewDialog(String content, CallBack callBack) {
        // The two-argument form falls back to "去购买" as the confirm label.
        this(content, callBack, "去购买");
    }

    public HyNewDialog(String content, CallBack callBack, String okText) {
        this.mContent = content;
        this.mCallBack = callBack;
        this.mOkText = okText;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back presses and outside touches are disabled, so the dialog only closes through the
        // three buttons wired in initView.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_hynew, container, false);
        initView(v);
        return v;
    }

    private void initView(View v) {
        tvJs = v.findViewById(R.id.tv_js);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        ivClose = v.findViewById(R.id.iv_close);

        tvJs.setText(mContent);
        tvConfirm.setText(mOkText);

        // The cancel text and the close icon behave the same way: they notify cancel() and then
        // dismiss, whatever the callback does.
        tvCancel.setOnClickListener(v1 -> {
            mCallBack.cancel();
            dismiss();
        });
        ivClose.setOnClickListener(v1 -> {
            mCallBack.cancel();
            dismiss();
        });
        tvConfirm.setOnClickListener(v1 -> {
            // If ok() returns false the dialog stays open, so the caller can keep the user on it,
            // for example to show an error and let them retry.
            if (mCallBack.ok()) {
                dismiss();
            }
        });
    }

    /**
     * Subclasses must implement ok(). cancel() is optional and does nothing unless overridden.
     */
    public static abstract class CallBack {
        protected abstract boolean ok();

        public void cancel() {
        }
    }
}
