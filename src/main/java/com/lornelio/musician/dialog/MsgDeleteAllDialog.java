/*
 * Shows a full-width sheet anchored to the bottom edge, offering "delete all" or cancel. A
 * confirmed delete calls the CallBack's onCall() and then dismisses. onCreateView inflates the
 * layout and wires both buttons, and onStart places the window once the dialog exists.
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

/**
 * 消息：全部清除（底部弹出）
 */
public class MsgDeleteAllDialog extends BaseDialogFragment {

    private final CallBack mCallBack;
    private TextView tvCancel;
    private TextView tvDeleteAll;

    public MsgDeleteAllDialog() {
        this(null);
    }

    public MsgDeleteAllDialog(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Unlike the centered dialogs, this one sticks to the bottom edge and does not switch off
        // cancelling here, so back and outside touches can close it without reaching the callback.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_msg_delete_all, container, false);
        initView(v);
        return v;
    }

    private void initView(View v) {
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvDeleteAll = v.findViewById(R.id.tv_male);

        // Cancel only dismisses, and the callback is never told.
        tvCancel.setOnClickListener(v1 -> dismiss());
        tvDeleteAll.setOnClickListener(v1 -> {
            // onCall() runs before dismiss(), while the fragment is still attached.
            mCallBack.onCall();
            dismiss();
        });
    }

    public interface CallBack {
        void onCall();
    }
}
