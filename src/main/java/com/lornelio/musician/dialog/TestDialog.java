/*
 * A centered, full-width, non-cancelable dialog with two panels, whose buttons decide what to
 * report by reading their own current label text. After the view exists, callers configure it with
 * setTypes to pick the panel and button set, setText or setTextRefreshToken for the title and
 * labels, and setCpUi for the second panel. Button handlers map label strings to callback codes:
 * ok gets 1, 2, 3, 4, 6 or 7, and cancel gets 1 or 2. Some ok paths dismiss and others leave the
 * dialog open for the caller to update.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

public class TestDialog extends BaseDialogFragment {
    private final CallBack mCallBack;
    private TextView tvCancel, tv1, tvConfirm, tvTitle, tvCancelM, tvTime, tvTitleCp, tvNoCp, tv2;
    private RelativeLayout panelPrimary, panelSecondary;
    private int type;
    private int a;
    private ImageView ivClose, ivCloseCp;

    public TestDialog() {
        mCallBack = null;
    }

    public TestDialog(CallBack CallBack) {
        mCallBack = CallBack;
    }

    /**
     * Copied into the title during initView, but only when it is non-empty.
     */
    private String mContent;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        window.setLayout(-1, -2);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_test, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {
        tv2 = view.findViewById(R.id.tv2);
        tv1 = view.findViewById(R.id.tv1);
        tvTitleCp = view.findViewById(R.id.tv_titleCp);
        tvTime = view.findViewById(R.id.tv_time);
        tvCancelM = view.findViewById(R.id.tv_Cancel_M);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTitle = view.findViewById(R.id.tv_title);
        panelPrimary = view.findViewById(R.id.pt);
        panelSecondary = view.findViewById(R.id.cp);
        tvNoCp = view.findViewById(R.id.tv_NoCp);
        // A null or empty mContent keeps the layout's own title text.
        if (!TextUtils.isEmpty(mContent)) {
            tvTitle.setText(mContent);
        }
        ivClose = view.findViewById(R.id.iv_close);
        ivCloseCp = view.findViewById(R.id.iv_close2);
        // Behaves like tvNoCp: when that label reads "重来一次" it reports cancel(1) and dismisses;
        // otherwise it reports ok(4) and stays open. Without a callback, the tap does nothing at
        // all.
        ivCloseCp.setOnClickListener(view1 -> {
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
        // Reports cancel(2) only when tvCancelM is visible and its trimmed text is "关闭". Any other
        // state, including a hidden tvCancelM, reports cancel(1). The dialog is dismissed only
        // when a callback exists.
        ivClose.setOnClickListener(view1 -> {
            if (mCallBack != null) {
                if (tvCancelM.getVisibility() == View.VISIBLE && tvCancelM.getText().toString().trim().equals("关闭")) {
                    mCallBack.cancel(2);
                } else {
                    mCallBack.cancel(1);
                }
                dismiss();
            }
        });
        // Unlike the close icons, this dismisses even when no callback was given.
        tvCancel.setOnClickListener(view1 -> {
            if (mCallBack != null) {
                mCallBack.cancel(1);
            }
            dismiss();
        });
        // The comparison is exact and untrimmed, so a label other than the two listed strings
        // reports nothing but still dismisses.
        tvCancelM.setOnClickListener(view1 -> {
            if (mCallBack != null) {
                if (tvCancelM.getText().toString().equals("取消")) {
                    mCallBack.cancel(1);
                } else if (tvCancelM.getText().toString().equals("关闭")) {
                    mCallBack.cancel(2);
                }
            }
            dismiss();
        });
        // Maps the confirm label to a code; for example "继续等待" gives ok(3). Codes 1, 2 and 3 leave
        // the dialog open, so the caller must dismiss or relabel it. Codes 6 and 7 dismiss before
        // reporting, and an unmatched label does nothing.
        tvConfirm.setOnClickListener(view1 -> {
            if (mCallBack != null) {
                String trim = tvConfirm.getText().toString().trim();
                if ("重新上传".equals(trim)) {
                    type = 1;
                    mCallBack.ok(1);
                } else if ("重新添加".equals(trim)) {
                    type = 2;
                    mCallBack.ok(2);
                } else if ("继续等待".equals(trim)) {
                    type = 3;
                    mCallBack.ok(3);
                } else if ("确认".equals(trim)) {
                    this.dismiss();
                    type = 6;
                    mCallBack.ok(6);
                } else if ("提交测试".equals(trim)) {
                    this.dismiss();
                    type = 7;
                    mCallBack.ok(7);
                }
            }

        });
        // Only the "放弃测评" label reports ok(4) here, so any third label is ignored, unlike on the
        // second close icon.
        tvNoCp.setOnClickListener(view1 -> {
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
     * Each view is updated only if initView has already looked it up, so a call before
     * onCreateView does nothing. star == 1 selects the login_privacy_name color for the confirm
     * text, and any other value selects ff333333. The handlers branch on label text, so the
     * strings passed here decide which codes the buttons send.
     */
    public void setText(String title, String cancel, String confirm, String cancelM, int star) {
        if (tvTitle != null) {
            tvTitle.setText(title);
            Log.e("TAG456",""+title);
        }
        if (tvCancel != null) {
            tvCancel.setText(cancel);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(confirm);
        }
        if (tvCancelM != null) {
            tvCancelM.setText(cancelM);
        }
        if (tvConfirm != null && star == 1) {
            this.tvConfirm.setTextColor(this.tvConfirm.getResources().getColor(R.color.login_privacy_name));
        } else if (tvConfirm != null) {
            this.tvConfirm.setTextColor(this.tvConfirm.getResources().getColor(R.color.ff333333));
        }
    }

    /**
     * The view must already exist. setClickable(false) after initView's setOnClickListener is what
     * stops the cancel label from receiving taps, and the grey color marks it as disabled.
     */
    public void setTvCancel() {
        tvCancel.setTextColor(getResources().getColor(R.color.color_5a5e60));
        tvCancel.setClickable(false);

    }

    /**
     * Hides tv2 and puts the title in tv1. It then sets the labels to "取消" and "确认", so a confirm
     * tap reports ok(6) and dismisses.
     */
    public void setRevedio(String title) {
        tv2.setVisibility(View.GONE);
        tv1.setText(title);
        tvCancel.setText("取消");
        tvConfirm.setText("确认");

    }

    /**
     * Same as setText, except a title already reading "文件上传中99%" is kept instead of being
     * replaced.
     */
    public void setTextRefreshToken(String title, String cancel, String confirm, String cancelM, int star) {
        if (tvTitle != null) {
            if (!tvTitle.getText().toString().trim().equals("文件上传中99%")) {
                tvTitle.setText(title);
                Log.e("TAG456",""+title);
            }

        }
        if (tvCancel != null) {
            tvCancel.setText(cancel);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(confirm);
        }
        if (tvCancelM != null) {
            tvCancelM.setText(cancelM);
        }
        if (tvConfirm != null && star == 1) {
            this.tvConfirm.setTextColor(this.tvConfirm.getResources().getColor(R.color.login_privacy_name));
        } else if (tvConfirm != null) {
            this.tvConfirm.setTextColor(this.tvConfirm.getResources().getColor(R.color.ff333333));
        }

    }

    /**
     * lay == 1 shows panelPrimary and any other value shows panelSecondary. type == 1 shows cancel
     * and confirm with tvCancelM hidden, and any other value shows only tvCancelM. For example,
     * setTypes(1, 2) shows the first panel with the single tvCancelM button.
     */
    public void setTypes(int lay, int type) {
        if (lay == 1) {
            panelPrimary.setVisibility(View.VISIBLE);
            panelSecondary.setVisibility(View.GONE);
        } else {
            panelPrimary.setVisibility(View.GONE);
            panelSecondary.setVisibility(View.VISIBLE);
        }

        if (type == 1) {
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
     * A false b makes tvTime INVISIBLE rather than GONE, so it keeps its space. nc becomes
     * tvNoCp's label and therefore decides what tvNoCp and the second close icon report.
     */
    public void setCpUi(boolean b, String s, String t, String nc) {
        if (b) {
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.INVISIBLE);
        }
        tvTime.setText(s);
        tvTitleCp.setText(t);
        tvNoCp.setText(nc);
    }

    /**
     * ok must be implemented; cancel is an optional no-op hook.
     */
    public abstract static class CallBack {
        protected abstract void ok(int selectedIndex);
        public void cancel(int selectedIndex) {
        }
    }
}
