/*
 * Centered modal confirmation that shows the caller's text with cancel and confirm buttons; the
 * back key and outside taps do not close it. The result of the callback's ok decides whether
 * confirm closes the dialog. Cancel always closes it after the optional cancel hook, and with a
 * null callback both buttons just close it.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

public class ConfirmDialog extends BaseDialogFragment {

    private final String mContent;
    private final CallBack mCallBack;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * The no-argument form leaves the text and callback null, so both buttons only dismiss.
     */
    public ConfirmDialog() {
        this(null, null);
    }

    public ConfirmDialog(String content, CallBack callBack) {
        this.mContent = content;
        this.mCallBack = callBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER; //设置对话框居中显示
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; //设置宽度
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Only the two buttons can close the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_delete_msg, container, false);
        initView(v);
        return v;
    }

    private void initView(View v) {
        TextView title = v.findViewById(R.id.tv_title);
        title.setText(mContent);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvConfirm = v.findViewById(R.id.tv_confirm);

        tvCancel.setOnClickListener(v1 -> {
            if (mCallBack != null)
                mCallBack.cancel();
            dismiss();
        });
        tvConfirm.setOnClickListener(v1 -> {

            if (mCallBack == null) {
                dismiss();
                return;
            }

            // If ok returns false, the dialog stays open.
            if (mCallBack.ok()) {
                dismiss();
            }
        });
    }

    /**
     * The confirm hook must be implemented; cancel is optional and does nothing unless overridden.
     */
    public static abstract class CallBack {
        protected abstract boolean ok();

        public void cancel() {

        }
    }
}
