/*
 * Plain Dialog telling the user that the current piano key was detected abnormally and offering to
 * re-detect that key or cancel. All texts are set in code in onCreate, and back and outside
 * touches are disabled. Each button dismisses first and then notifies the optional
 * OnResetListener. The listener is read at click time, so it can be set before or after show().
 */
package com.lornelio.musician.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.lornelio.musician.R;

/**
 * 钢琴测音：当前琴键检测异常，重新检测该键或放弃
 */
public class PianoErrorDialog extends Dialog {

    private OnResetListener mOnResetListener;

    public PianoErrorDialog(Context context) {
        // Uses the MyDialog style instead of the default dialog theme.
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView adds content, or the
        // platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_piano_error);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView content = findViewById(R.id.dialog_content_tv);
        TextView sure = findViewById(R.id.dialog_sure_tv);
        TextView cancel = findViewById(R.id.dialog_cancle_tv);
        content.setText("该琴键检测异常，请确认按下的是提示的琴键后重新检测");
        sure.setText("重新检测");
        cancel.setText("取消");

        // The dialog is already dismissed when the listener runs. With no listener set, the
        // buttons just close it.
        sure.setOnClickListener(v -> {
            dismiss();
            if (mOnResetListener != null) {
                mOnResetListener.onReset();
            }
        });
        // Cancel maps to onDiss(), not onReset().
        cancel.setOnClickListener(v -> {
            dismiss();
            if (mOnResetListener != null) {
                mOnResetListener.onDiss();
            }
        });
    }

    public void setOnResetListener(OnResetListener onResetListener) {
        mOnResetListener = onResetListener;
    }

    public interface OnResetListener {
        /**
         * 重新检测当前琴键
         */
        void onReset();

        /**
         * 关闭对话框
         */
        void onDiss();
    }
}
