/*
 * Shows a two-mode prompt dialog in which setTypes picks one of two layouts and which buttons
 * appear, and setText, setTextRefreshToken and setCpUi fill in the labels. Each tap reads the
 * tapped view's current label and maps it to a numeric action id, which goes to CallBack.cancel or
 * CallBack.ok. Some taps also dismiss the dialog; others leave dismissal to the callback. The view
 * fields are null until onCreateView runs, so the setters only take effect on a dialog whose view
 * exists.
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

/**
 * 测试提示弹框
 *
 */
public class TestStudentDialog extends BaseDialogFragment {

    /**
     * May be null when the no-arg constructor is used; every listener checks it before calling
     * back.
     */
    private final CallBack mCallBack;
    private String mContent;
    private TextView tvCancelM;
    private TextView tvCancel;
    private TextView tvConfirm;
    private RelativeLayout layoutPt;
    private RelativeLayout layoutCp;
    private TextView tvTitle;
    private TextView tvNoCp;
    private ImageView ivClose;
    private ImageView ivCloseCp;
    private TextView tvTitleCp;
    private TextView tvTime;
    private int type;
    private int statusCode;

    /**
     * With no callback, taps on ivClose, ivCloseCp, tvConfirm and tvNoCp do nothing, while
     * tvCancel and tvCancelM still dismiss.
     */
    public TestStudentDialog() {
        this(null);
    }

    public TestStudentDialog(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Full width, height wrapping the content, centred, and closable neither by the back key nor
     * by an outside touch, so only the buttons below can end the dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去掉对话框的标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_teststudent, container, false);
        initView(view);
        return view;
    }

    /**
     * The listeners compare label text at tap time, so their behaviour follows whatever the last
     * setText or setCpUi call wrote into the views.
     */
    private void initView(View view) {
        tvTitleCp = view.findViewById(R.id.tv_titleCp);
        tvTime = view.findViewById(R.id.tv_time);
        tvCancelM = view.findViewById(R.id.tv_Cancel_M);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTitle = view.findViewById(R.id.tv_title);
        layoutPt = view.findViewById(R.id.pt);
        layoutCp = view.findViewById(R.id.cp);
        tvNoCp = view.findViewById(R.id.tv_NoCp);
        // The layout's default title stays unless mContent holds non-empty text.
        if (!TextUtils.isEmpty(mContent)) {
            tvTitle.setText(mContent);
        }
        ivClose = view.findViewById(R.id.iv_close);
        ivCloseCp = view.findViewById(R.id.iv_close2);
        //c端X
        ivCloseCp.setOnClickListener(v -> {
            if (mCallBack != null) {
                if (tvNoCp.getText().toString().trim().equals("\u91cd\u6765\u4e00\u6b21")){
                    if (mCallBack != null) {
                        mCallBack.cancel(1);
                    }
                    dismiss();

                }else {
                    mCallBack.ok(4);

                }
            }
        });
        //p端和t端X
        ivClose.setOnClickListener(v -> {
            if (mCallBack != null) {
                //视频上传文件时，点击X弹框会消失
                //关闭
                if (tvCancelM.getVisibility() == View.VISIBLE) {
                    if (tvCancelM.getText().toString().trim().equals("\u5173\u95ed")) {
                        mCallBack.cancel(2);

                    } else {
                        mCallBack.cancel(1);
                    }

                } else {
                    mCallBack.cancel(1);
                }

                dismiss();
            }
        });
        // Dismisses even when no callback is set.
        tvCancel.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.cancel(1);
            }
            dismiss();
        });
        //取消、关闭
        tvCancelM.setOnClickListener(v -> {
            if (mCallBack != null) {
                // The label is compared without trimming, unlike the other listeners. A label that
                // matches neither string sends no callback, but the dialog still dismisses.
                if (tvCancelM.getText().toString().equals("\u53d6\u6d88")) {
                    mCallBack.cancel(1);

                } else if (tvCancelM.getText().toString().equals("\u5173\u95ed")) {
                    mCallBack.cancel(2);

                }
            }
            dismiss();

        });
        // 确认，重新上传
        tvConfirm.setOnClickListener(v -> {
            if (mCallBack != null) {
                // The trimmed label picks the ok id 1, 2, 3, 6, 7 or 8. The first three keep the
                // dialog open; the last three dismiss before calling back. For example, a confirm
                // label equal to the id-6 string dismisses, stores 6 in type and calls ok(6). An
                // unmatched label does nothing.
                String s = tvConfirm.getText().toString().trim();
                if ("\u91cd\u65b0\u4e0a\u4f20".equals(s)) {
                    type = 1;
                    //重新上传
                    mCallBack.ok(1);
                } else if ("\u91cd\u65b0\u6dfb\u52a0".equals(s)) {
                    type = 2;
                    //重新添加
                    mCallBack.ok(2);
                } else if ("\u7ee7\u7eed\u7b49\u5f85".equals(s)) {
                    type = 3;
                    //继续等待
                    mCallBack.ok(3);
                } else if ("\u786e\u5b9a".equals(s)) {
                    dismiss();
                    type = 6;
                    //确定
                    mCallBack.ok(6);
                } else if ("\u63d0\u4ea4\u6d4b\u8bd5".equals(s)) {
                    dismiss();
                    type = 7;
                    //提交测试
                    mCallBack.ok(7);
                } else if ("\u786e\u8ba4".equals(s)) {
                    dismiss();
                    type = 8;
                    //确认
                    mCallBack.ok(8);
                }
            }
        });
        //重来一次、放弃测评
        tvNoCp.setOnClickListener(v -> {
            if (mCallBack != null) {
                // The retry label gives cancel(1) plus dismiss, and the second fixed label gives
                // ok(4) without dismissing. Any other text is ignored.
                if (tvNoCp.getText().toString().trim().equals("\u91cd\u6765\u4e00\u6b21")){
                    if (mCallBack != null) {
                        mCallBack.cancel(1);
                    }
                    dismiss();
                }else if( tvNoCp.getText().toString().trim().equals("\u653e\u5f03\u6d4b\u8bc4")){
                    Log.d("Audition", "initView: ----1");
                    mCallBack.ok(4);

                }


            }
        });

    }

    /**
     * Each view is null-checked, so a call made before onCreateView changes nothing, and the text
     * is not kept for later. onClickable equal to 1 colours the confirm label with the highlight
     * colour; any other value uses the dark grey colour.
     */
    public void setText(String title, String cancel, String confirm, String cancelM, int onClickable) {
        if (tvTitle != null) {
            tvTitle.setText(title);
            Log.e("TAG456",title+"");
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
        if (tvConfirm != null && onClickable == 1) {
            //有点击事件
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.login_privacy_name));
        } else if (tvConfirm != null) {
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.ff333333));
        }
    }

    /**
     * 标题为“文件上传中99%”时不更新标题
     */
    public void setTextRefreshToken(String title, String cancel, String confirm, String cancelM, int onClickable) {
        // Matches setText, except that the title is left unchanged while the current trimmed title
        // equals that one fixed string. The buttons and confirm colour are still updated.
        if (tvTitle != null && !tvTitle.getText().toString().trim().equals("\u6587\u4ef6\u4e0a\u4f20\u4e2d99%") ) {
            tvTitle.setText(title);
            Log.e("TAG456",title+"");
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
        if (tvConfirm != null && onClickable == 1) {
            //有点击事件
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.login_privacy_name));
        } else if (tvConfirm != null) {
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.ff333333));
        }
    }

    /**
     * Has no null checks, so it must run after onCreateView. pt == 1 shows the pt layout and hides
     * cp; any other value does the opposite. type == 1 shows the confirm and cancel pair; any
     * other value shows only tvCancelM. For example, setTypes(1, 2) gives the pt layout with the
     * single tvCancelM button.
     */
    public void setTypes(int pt, int type) {
        if (pt == 1) {
            layoutPt.setVisibility(View.VISIBLE);
            layoutCp.setVisibility(View.GONE);
        } else {
            layoutPt.setVisibility(View.GONE);
            layoutCp.setVisibility(View.VISIBLE);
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
     * INVISIBLE rather than GONE keeps the time view's space, so the layout does not shift. The
     * time text is set even while it is hidden. Like setTypes, it needs the views to exist.
     */
    public void setCpUi(boolean isShowTime, String time, String title, String noCp) {
        if (isShowTime) {
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.INVISIBLE);
        }
        tvTime.setText(time);
        tvTitleCp.setText(title);
        tvNoCp.setText(noCp);

    }


    /**
     * cancel has an empty default, so a subclass only has to implement ok. The ids sent here are 1
     * and 2 to cancel, and 1, 2, 3, 4, 6, 7 and 8 to ok.
     */
    public static abstract class CallBack {

        /**
         * 点击取消
         *
         * @param actionId 响应动作类型 1：取消  2：关闭
         */
        public void cancel(int actionId) {
        }


        /**
         * 点击确认
         *
         * @param actionId 响应动作类型
         */
        protected abstract void ok(int actionId);
    }
}
