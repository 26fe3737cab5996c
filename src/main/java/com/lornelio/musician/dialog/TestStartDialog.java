/*
 * Shows a centered confirmation dialog whose buttons send numeric codes to CallBack; each button
 * picks its code from the label it shows at the moment. The caller fills the labels with setText
 * or setTextRefreshToken, picks the visible layout and buttons with setTypes, and fills the cp
 * layout with setCpUi. All these setters use views found in initView, so they need onCreateView to
 * have run. Cancel paths call cancel with 1 or 2, and confirm paths call ok with 1, 2, 3, 4, 6 or
 * 7. onStart turns off back-press and outside-tap cancelling.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.core.content.ContextCompat;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

public class TestStartDialog extends BaseDialogFragment {
    private String mContent;
    /**
     * This is null when the no-argument constructor is used; then most taps do nothing, though
     * tvCancel and tvCancelM still dismiss.
     */
    private final CallBack mCallBack;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvCancelM;
    private TextView tvConfirm;
    private RelativeLayout ptLayout;
    private RelativeLayout cpLayout;
    private TextView tvNoCp;
    private ImageView ivClose;
    private ImageView ivCloseCp;
    private TextView tvTitleCp;
    private TextView tvTime;
    /**
     * Records the last code sent from tvConfirm (1, 2, 3, 6 or 7); code 4 from the cp buttons
     * leaves it unchanged.
     */
    private int type;
    private int status;

    public TestStartDialog() {
        this.mCallBack = null;
    }

    public TestStartDialog(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * cancel does nothing by default, so subclasses only have to implement ok.
     */
    public abstract static class CallBack {
        public void cancel(int form) {

        }

        protected abstract void ok(int type);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams mWindowParams = window.getAttributes();
        mWindowParams.gravity = Gravity.CENTER;
        mWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(mWindowParams);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // With cancelling off, the dialog closes only through the click handlers that call
        // dismiss.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_teststart, container, false);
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

        if (!TextUtils.isEmpty(mContent)) {
            tvTitle.setText(mContent);
        }
        ivClose = view.findViewById(R.id.iv_close);
        ivCloseCp = view.findViewById(R.id.iv_close2);

        // When tvNoCp is labelled 重来一次, this close image sends cancel(1) and dismisses. Any other
        // label sends ok(4) and leaves the dialog open.
        ivCloseCp.setOnClickListener(v -> {
            if (mCallBack != null) {
                if (tvNoCp.getText().toString().trim().equals("重来一次")) {
                    if (mCallBack != null) {
                        mCallBack.cancel(1);
                    }
                    dismiss();
                } else {
                    mCallBack.ok(4);
                }
            }
        });

        ivClose.setOnClickListener(v -> {
            if (mCallBack != null) {

                // Sends cancel(2) only when the single button is visible and, once trimmed, reads
                // 关闭. If that button is hidden, for example after setTypes with buttonType 1, this
                // always sends cancel(1).
                if (tvCancelM.getVisibility() == View.VISIBLE && tvCancelM.getText().toString().trim().equals("关闭")) {
                    mCallBack.cancel(2);
                } else {
                    mCallBack.cancel(1);
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.cancel(1);
            }
            dismiss();
        });

        tvCancelM.setOnClickListener(v -> {
            if (mCallBack != null) {
                // Labels are compared without trimming here, unlike the other handlers, so a label
                // with surrounding spaces matches neither branch and only dismisses.
                if (tvCancelM.getText().toString().equals("取消")) {
                    mCallBack.cancel(1);
                } else if (tvCancelM.getText().toString().equals("关闭")) {
                    mCallBack.cancel(2);
                }
            }
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (mCallBack != null) {
                // The first three labels send codes 1 to 3 and keep the dialog open. 确定 and 提交测试
                // dismiss first and then send 6 or 7. Any other label does nothing.
                String typeStr = tvConfirm.getText().toString().trim();
                if ("重新上传".equals(typeStr)) {
                    type = 1;
                    mCallBack.ok(1);
                } else if ("重新添加".equals(typeStr)) {
                    type = 2;
                    mCallBack.ok(2);
                } else if ("继续等待".equals(typeStr)) {
                    type = 3;
                    mCallBack.ok(3);
                } else if("确定".equals(typeStr)){
                    dismiss();
                    type=6;
                    mCallBack.ok(6);
                }else if("提交测试".equals(typeStr)){
                    dismiss();
                    type=7;
                    mCallBack.ok(7);
                }
            }
        });
        tvNoCp.setOnClickListener(v -> {
            if (mCallBack != null) {
                if (tvNoCp.getText().toString().trim().equals("重来一次")) {
                    if (mCallBack != null) {
                        mCallBack.cancel(1);
                    }
                    dismiss();
                } else if (tvNoCp.getText().toString().trim().equals("放弃测评")) {
                    Log.d("Audition", "initView: ----1");
                    mCallBack.ok(4);
                }
            }
        });

    }

    /**
     * The labels set here decide which codes the buttons send. For example, setText(msg, 取消, 重新上传,
     * 关闭, 1) makes tvConfirm send ok(1) and tvCancelM send cancel(2). The color step reads
     * tvConfirm directly, so call this after onCreateView.
     */
    public void setText(String content, String cancel, String ok, String onlyCancel, int status) {
        if (tvTitle != null) {
            tvTitle.setText(content);
            Log.e("TAG456", content + "");
        }

        if (tvCancel != null) {
            tvCancel.setText(cancel);
        }

        if (tvConfirm != null) {
            tvConfirm.setText(ok);
        }
        if (tvCancelM != null) {
            tvCancelM.setText(onlyCancel);
        }

        // status 1 gives the confirm label the login_privacy_name color; any other value uses
        // ff333333.
        if (status == 1) {
            tvConfirm.setTextColor(ContextCompat.getColor(tvConfirm.getContext(), R.color.login_privacy_name));
        } else {
            tvConfirm.setTextColor(ContextCompat.getColor(tvConfirm.getContext(), R.color.ff333333));
        }
    }

    /**
     * Works like setText, except that a title currently reading 文件上传中99% is kept, so this call
     * cannot overwrite it while that text shows.
     */
    public void setTextRefreshToken(String content, String cancel, String ok, String onlyCancel, int status) {
        if (tvTitle != null && !tvTitle.getText().toString().trim().equals("文件上传中99%")) {
            tvTitle.setText(content);
            Log.e("TAG456", content + "");
        }

        if (tvCancel != null) {
            tvCancel.setText(cancel);
        }

        if (tvConfirm != null) {
            tvConfirm.setText(ok);
        }
        if (tvCancelM != null) {
            tvCancelM.setText(onlyCancel);
        }

        if (status == 1) {
            tvConfirm.setTextColor(ContextCompat.getColor(tvConfirm.getContext(), R.color.login_privacy_name));
        } else {
            tvConfirm.setTextColor(ContextCompat.getColor(tvConfirm.getContext(), R.color.ff333333));
        }
    }

    //type 1 显示 pt 布局，否则显示 cp 布局；buttonType 1 显示两个按钮，否则只显示 tvCancelM
    public void setTypes(int type, int buttonType) {
        if (type == 1) {
            ptLayout.setVisibility(View.VISIBLE);
            cpLayout.setVisibility(View.GONE);
        } else {
            ptLayout.setVisibility(View.GONE);
            cpLayout.setVisibility(View.VISIBLE);
        }

        // This also decides which cancel code ivClose sends, because ivClose checks whether
        // tvCancelM is visible.
        if (buttonType == 1) {
            tvCancelM.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        } else {
            tvCancelM.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
    }

    public void setCpUi(boolean time, String timeAlert, String tips, String noCp) {
        // INVISIBLE rather than GONE keeps the space of the time line, so the cp layout does not
        // shift when time is false.
        if (time) {
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.INVISIBLE);
        }

        tvTime.setText(timeAlert);
        tvTitleCp.setText(tips);
        // noCp becomes the label that both tvNoCp and ivCloseCp check when tapped.
        tvNoCp.setText(noCp);

    }
}
