/*
 * A non-cancelable dialog reused for several recording and evaluation prompts. setTypes switches
 * between the plain layout (pt) and the evaluation layout (cp). After the view exists, callers
 * change the texts with the setText variants and setCpUi. The click handlers choose which code to
 * report by comparing each button's current text with fixed strings, so the labels a caller sets
 * also decide the action. A confirm label outside the known set does nothing.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

/**
 * 演奏测评过程提示框：上传进度、添加曲目、测评等待、放弃确认、删除录音确认
 * ok(type)：1重新上传 2重新添加 3继续等待 4放弃测评 5重新测评 6确认
 * cancel(type)：1取消 2关闭
 */
public class AuditionConfirmDialog extends BaseDialogFragment {

    private static final String TAG = "AuditionConfirmDialog";
    /**
     * Null when the no-argument constructor is used.
     */
    private final CallBack mCallBack;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvCancelM;
    private TextView tvTitle;
    private TextView tvTitleCp;
    private TextView tvTime;
    private TextView tvNoCp;
    private ImageView ivClose;
    private ImageView ivCloseCp;
    private RelativeLayout ptLayout;
    private RelativeLayout cpLayout;

    public AuditionConfirmDialog() {
        this(null);
    }

    public AuditionConfirmDialog(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_performance_audition_confirm, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvTitleCp = view.findViewById(R.id.tv_titleCp);
        tvTime = view.findViewById(R.id.tv_time);
        tvCancelM = view.findViewById(R.id.tv_Cancel_M);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTitle = view.findViewById(R.id.tv_title);
        ptLayout = view.findViewById(R.id.pt);
        cpLayout = view.findViewById(R.id.cp);
        tvNoCp = view.findViewById(R.id.tv_NoCp);
        ivClose = view.findViewById(R.id.iv_close);
        ivCloseCp = view.findViewById(R.id.iv_close2);

        // 未调用setTypes/setText时为删除录音确认
        setTypes(1, 1);
        // Type 1 gives the confirm text the login_privacy_name colour. The empty cancelM label
        // stays hidden because of setTypes(1, 1).
        setText("确定删除本次录音，重新演奏吗？", "取消", "确认", "", 1);

        // Same rule as tvNoCp: the label "重来一次" means cancel(1) and close. Any other label reports
        // ok(4) and leaves the dialog open.
        ivCloseCp.setOnClickListener(v -> {
            if (tvNoCp.getText().toString().trim().equals("重来一次")) {
                mCallBack.cancel(1);
                dismiss();
            } else {
                mCallBack.ok(4);
            }
        });
        // Reports cancel(2) only when tvCancelM is visible and reads "关闭", otherwise cancel(1).
        // The dialog closes in both cases.
        ivClose.setOnClickListener(v -> {
            if (tvCancelM.getVisibility() == View.VISIBLE && tvCancelM.getText().toString().trim().equals("关闭")) {
                mCallBack.cancel(2);
            } else {
                mCallBack.cancel(1);
            }
            dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            mCallBack.cancel(1);
            dismiss();
        });
        // Reports by label, but dismisses even when the label matches neither string.
        tvCancelM.setOnClickListener(v -> {
            String str = tvCancelM.getText().toString().trim();
            if ("取消".equals(str)) {
                mCallBack.cancel(1);
            } else if ("关闭".equals(str)) {
                mCallBack.cancel(2);
            }
            dismiss();
        });
        // Only "确认" dismisses, and it does so before calling ok(6). Codes 1, 2, 3 and 5 leave the
        // dialog open.
        tvConfirm.setOnClickListener(v -> {
            String str = tvConfirm.getText().toString().trim();
            if ("重新上传".equals(str)) {
                mCallBack.ok(1);
            } else if ("重新添加".equals(str)) {
                mCallBack.ok(2);
            } else if ("继续等待".equals(str)) {
                mCallBack.ok(3);
            } else if ("重新测评".equals(str)) {
                mCallBack.ok(5);
            } else if ("确认".equals(str)) {
                dismiss();
                mCallBack.ok(6);
            }
        });
        tvNoCp.setOnClickListener(v -> {
            String str = tvNoCp.getText().toString().trim();
            if ("重来一次".equals(str)) {
                mCallBack.cancel(1);
                dismiss();
            } else if ("放弃测评".equals(str)) {
                mCallBack.ok(4);
            }
        });
    }

    /**
     * @param type  1普通提示 2测评中
     * @param bType 1显示两个按钮 2只显示一个按钮
     */
    public void setTypes(int type, int bType) {
        // Any type other than 1 shows cp. Any bType other than 1 shows the single tvCancelM
        // button.
        if (type == 1) {
            ptLayout.setVisibility(View.VISIBLE);
            cpLayout.setVisibility(View.GONE);
        } else {
            ptLayout.setVisibility(View.GONE);
            cpLayout.setVisibility(View.VISIBLE);
        }
        if (bType == 1) {
            tvCancelM.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancelM.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Each view is null-checked, so a call made before onCreateView changes nothing.
     */
    public void setText(String title, String cancel, String ok, String cancelM, int type) {
        if (tvTitle != null) {
            tvTitle.setText(title);
            Log.e(TAG, "" + title);
        }
        if (tvCancel != null) {
            tvCancel.setText(cancel);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(ok);
            setConfirmColor(type);
        }
        if (tvCancelM != null) {
            tvCancelM.setText(cancelM);
        }
    }

    /**
     * 只有标题和一个操作按钮
     */
    public void setText(String title, String ok, int type) {
        // Forces the plain two-button layout, then hides cancel so only confirm remains. There are
        // no null checks, so the view must already exist.
        setTypes(1, 1);
        tvCancel.setVisibility(View.GONE);
        tvTitle.setText(title);
        tvConfirm.setText(ok);
        setConfirmColor(type);
    }

    /**
     * 上传进度刷新：上传即将完成时保留标题不被覆盖
     */
    public void setTextRefreshToken(String title, String cancel, String ok, String cancelM, int type) {
        // Once the title reads "文件上传中99%", later calls leave it unchanged; a following 100% update
        // keeps the 99% title. The buttons are still updated.
        if (tvTitle != null && !tvTitle.getText().toString().trim().equals("文件上传中99%")) {
            tvTitle.setText(title);
        }
        if (tvCancel != null) {
            tvCancel.setText(cancel);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(ok);
            setConfirmColor(type);
        }
        if (tvCancelM != null) {
            tvCancelM.setText(cancelM);
        }
    }

    /**
     * Fills the evaluation layout. showTime false uses INVISIBLE, so the time row keeps its space.
     * The noCp text also decides what tvNoCp and ivCloseCp do.
     */
    public void setCpUi(boolean showTime, String time, String title, String noCp) {
        tvTime.setVisibility(showTime ? View.VISIBLE : View.INVISIBLE);
        tvTime.setText(time);
        tvTitleCp.setText(title);
        tvNoCp.setText(noCp);
    }

    /**
     * Type 1 uses the login_privacy_name colour; any other value uses ff333333.
     */
    private void setConfirmColor(int type) {
        if (type == 1) {
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.login_privacy_name));
        } else {
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.ff333333));
        }
    }

    /**
     * cancel has an empty default, so a subclass only has to implement ok.
     */
    public static abstract class CallBack {
        protected abstract void ok(int type);

        public void cancel(int type) {
        }
    }
}
