/*
 * A centred, non-cancellable dialog fragment that has the same flow and callback contract as
 * BleErrDialog but inflates dialog_bleerr_notintent and lacks the Bluetooth/Wi-Fi rows, copy and
 * retry buttons. The caller sets the labels and visible blocks through setText, setTitle, setTypes
 * and setCpUi. The click listeners then compare the label that is showing against fixed strings
 * and choose the ok or cancel code from it. All setters other than setText and setTextRefreshToken
 * dereference views without null checks, so they must run after onCreateView.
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

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

public class BleErrNotIntentDialog extends BaseDialogFragment {

    /**
     * Null when built through the no-arg constructor; each listener here checks it before calling
     * back.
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
    private String mContent;
    private int type; // 1上传2添加3等待
    private int errorCode;

    private RelativeLayout ptLayout;
    private RelativeLayout cpLayout;

    public BleErrNotIntentDialog() {
        mCallBack = null;
    }

    public BleErrNotIntentDialog(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Sets cancelable to false on every start, at full width and wrap-content height.
     */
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
        // The window feature request has to precede inflation and attachment of the content view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_bleerr_notintent, container,
                false);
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

        // The retry label on tvNoCp gives cancel(1) and dismiss; any other label gives ok(4) with
        // the dialog left open.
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
        // Reports cancel(2) only when the single button is visible and reads "关闭" after trimming,
        // otherwise cancel(1); it dismisses only when a callback exists.
        ivClose.setOnClickListener(v -> {
            if (mCallBack != null) {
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

        // An untrimmed comparison; labels matching neither string still dismiss but report
        // nothing.
        tvCancelM.setOnClickListener(v -> {
            if (mCallBack != null) {
                if (tvCancelM.getText().toString().equals("取消")) {
                    mCallBack.cancel(1);
                } else if (tvCancelM.getText().toString().equals("关闭")) {
                    mCallBack.cancel(2);
                }
            }
            dismiss();
        });

        // This confirm button maps "确定" to dismiss plus ok(6) and "重试" to dismiss plus ok(7),
        // where BleErrDialog uses different labels for 6 and 7; codes 1 to 3 leave the dialog
        // open.
        tvConfirm.setOnClickListener(v -> {
            if (mCallBack != null) {
                String str = tvConfirm.getText().toString().trim();
                if ("重新上传".equals(str)) {
                    type = 1;
                    mCallBack.ok(type);
                } else if ("重新添加".equals(str)) {
                    type = 2;
                    mCallBack.ok(type);
                } else if ("继续等待".equals(str)) {
                    type = 3;
                    mCallBack.ok(type);
                } else if ("确定".equals(str)) {
                    dismiss();
                    type = 6;
                    mCallBack.ok(type);
                } else if ("重试".equals(str)) {
                    dismiss();
                    type = 7;
                    mCallBack.ok(type);
                }
            }
        });

        // Only the trimmed "放弃测评" label sends ok(4); labels other than this and the retry one do
        // nothing.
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
     * The labels passed in become the strings the listeners compare against, so they decide which
     * codes later clicks send; i == 1 selects the login_privacy_name confirm colour.
     */
    public void setText(String label0, String label, String label1, String label2, int i) {
        if (tvTitle != null) {
            tvTitle.setText(label0);
            Log.e("TAG456", "" + label0);
        }
        if (tvCancel != null) {
            tvCancel.setText(label);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(label1);
        }
        if (tvCancelM != null) {
            tvCancelM.setText(label2);
        }
        if (i == 1) {
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.login_privacy_name));
        } else {
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.ff333333));
        }
    }

    /**
     * Has no null check, unlike setText, so it fails if called before initView has run.
     */
    public void setTitle(String str) {
        tvTitle.setText(str);
    }


    /**
     * Skips the title update while the title reads "文件上传中99%" after trimming; the buttons and
     * colour are still updated.
     */
    public void setTextRefreshToken(String label0, String label, String label1, String label2, int i) {
        if (tvTitle != null) {
            if (!tvTitle.getText().toString().trim().equals("文件上传中99%")) {
                tvTitle.setText(label0);
                Log.e("TAG456", "" + label0);
            }
        }
        if (tvCancel != null) {
            tvCancel.setText(label);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(label1);
        }
        if (tvCancelM != null) {
            tvCancelM.setText(label2);
        }
        if (i == 1) {
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.login_privacy_name));
        } else {
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.ff333333));
        }
    }

    /**
     * type == 1 selects the pt block over cp; type1 == 1 selects the two-button row over the
     * single tvCancelM.
     */
    public void setTypes(int type, int type1) {
        if (type == 1) {
            ptLayout.setVisibility(View.VISIBLE);
            cpLayout.setVisibility(View.GONE);
        } else {
            ptLayout.setVisibility(View.GONE);
            cpLayout.setVisibility(View.VISIBLE);
        }
        if (type1 == 1) {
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
     * tvNoCp's text set here also decides what its own click and the cp close icon report.
     */
    public void setCpUi(boolean showTime, String time, String title, String content) {
        if (showTime) {
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.INVISIBLE);
        }
        tvTime.setText(time);
        tvTitleCp.setText(title);
        tvNoCp.setText(content);
    }

    /**
     * Only ok is abstract; cancel defaults to doing nothing.
     */
    public static abstract class CallBack {
        protected abstract void ok(int type);

        public void cancel(int type) {
        }
    }
}
