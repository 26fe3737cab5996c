/*
 * Centered modal that asks the user to confirm a deletion with a fixed warning text; the back key
 * and outside taps do not close it. Confirm runs the callback, if there is one, and then closes;
 * cancel closes without calling it.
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

public class DeleteMsgDialog extends BaseDialogFragment {

    private final CallBack mCallBack;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView title;

    /**
     * The no-argument form has no callback, so confirm only closes the dialog.
     */
    public DeleteMsgDialog() {
        this(null);
    }

    public DeleteMsgDialog(CallBack callBack) {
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
        View v = inflater.inflate(R.layout.dialog_delete_share_person, container, false);
        initView(v);
        return v;
    }

    private void initView(View v) {
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        title = v.findViewById(R.id.tv_title);
        // Fixed text: deletion cannot be undone, confirm deletion?
        title.setText("删除后无法恢复，确认删除？");

        tvCancel.setOnClickListener(v1 -> dismiss());
        tvConfirm.setOnClickListener(v1 -> {
            // The callback runs first, and the dialog then closes whatever the callback did.
            if (mCallBack != null)
                mCallBack.onCall();
            dismiss();
        });
    }

    public interface CallBack {
        void onCall();
    }
}
