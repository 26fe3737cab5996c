/*
 * Shows a full-width prompt dialog with a text field, reporting button choices as integer codes
 * and the saved text through a CallBack given at construction. Back press and outside taps are
 * disabled, so only its buttons can close it. onCreateView inflates the layout, and initView binds
 * the views and listeners. The public setters rewrite labels and visibility, and the confirm,
 * close and retry handlers choose their action by comparing the current label text. When confirm
 * reads 保存, empty input reveals tvNull; otherwise okText receives the trimmed text. Setters other
 * than setText and setTextRefreshToken need onCreateView to have run.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

/**
 * 提示框
 */
public class EditextDialog extends BaseDialogFragment {

    /**
     * Holds the code most recently sent by the confirm button (1, 2, 3, 6 or 7).
     */
    private int type;
    private int pendingValue;
    /**
     * Null with the no-argument constructor; in that case only tvCancel and tvCancelM still react
     * to clicks, and they just dismiss.
     */
    private final CallBack mCallBack;

    private String mContent;
    private TextView tvNum;
    private TextView tvNull;
    private TextView tvTitleCp,tvTime,tvCancelM;
    private EditText editText;
    private TextView tvNoCp, tvConfirm, tvCancel, tvTitle;
    private ImageView ivCloseCp, ivClose;
    private RelativeLayout primaryLayout, secondaryLayout;

    /**
     * Lets the framework re-create the fragment; the callback is then null.
     */
    public EditextDialog() {
        this.mCallBack = null;
    }

    public EditextDialog(CallBack c) {
        this.mCallBack = c;
    }


    /**
     * Centers the window at full width and content height, and disables cancelling by back press
     * or an outside tap.
     */
    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before content is attached, so it comes before
        // inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_editext, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        editText = view.findViewById(R.id.edt_name);
        tvNull = view.findViewById(R.id.tv_null);
        tvNum = view.findViewById(R.id.tvNum);
        tvTitleCp = view.findViewById(R.id.tv_titleCp);
        tvTime = view.findViewById(R.id.tv_time);
        tvCancelM = view.findViewById(R.id.tv_Cancel_M);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTitle = view.findViewById(R.id.tv_title);
        primaryLayout = view.findViewById(R.id.pt);
        secondaryLayout = view.findViewById(R.id.cp);
        tvNoCp = view.findViewById(R.id.tv_NoCp);
        if (!TextUtils.isEmpty(mContent)) {
            tvTitle.setText(mContent);
        }
        ivClose = view.findViewById(R.id.iv_close);
        ivCloseCp = view.findViewById(R.id.iv_close2);
        // When tvNoCp reads 重来一次 this sends cancel(1) and dismisses; any other label sends ok(4)
        // and keeps the dialog open.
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

        // Sends cancel(2) only when tvCancelM is visible and reads 关闭; otherwise it sends
        // cancel(1). It dismisses only when a callback exists.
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

        // Compares the untrimmed label: 取消 gives cancel(1) and 关闭 gives cancel(2). Any other label
        // sends nothing, but the dialog still dismisses.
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

        // The trimmed label selects the action. 重新上传 (1), 重新添加 (2) and 继续等待 (3) keep the dialog
        // open, while 确定 (6) and 重试 (7) dismiss before notifying. Any other label does nothing.
        tvConfirm.setOnClickListener(v -> {
            if (mCallBack != null) {
                String text = tvConfirm.getText().toString().trim();
                if ("重新上传".equals(text)) {
                    type = 1;
                    mCallBack.ok(1);
                } else if ("重新添加".equals(text)) {
                    type = 2;
                    mCallBack.ok(2);
                } else if ("继续等待".equals(text)) {
                    type = 3;
                    mCallBack.ok(3);
                } else if ("确定".equals(text)) {
                    dismiss();
                    type = 6;
                    mCallBack.ok(6);
                }else if ("重试".equals(text)) {
                    dismiss();
                    type = 7;
                    mCallBack.ok(7);
                }else if ("保存".equals(text)) {
                    // Whitespace-only input counts as empty: it shows tvNull and leaves the dialog
                    // open. Otherwise the dialog closes first and okText receives the trimmed
                    // text, so "  ab " arrives as "ab".
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        tvNull.setVisibility(View.VISIBLE);
                    } else {
                        dismiss();
                        mCallBack.okText(editText.getText().toString().trim());
                    }
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The counter shows the trimmed length over 10, so " ab " displays (2/10); the code
            // here only displays the count.
            @Override
            public void afterTextChanged(Editable s) {
                // 文本发生改变.改变后的文本是：s
                tvNum.setText("(" + s.toString().trim().length() + "/10)");
                // The empty-input warning is hidden as soon as any non-blank text exists;
                // whitespace alone leaves it showing.
                if (s.toString().trim().length() > 0) {
                    tvNull.setVisibility(View.GONE);
                }
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //et有焦点
                    editText.setTextColor(getResources().getColor(R.color.white));
                } else {
                    //此时没焦点
                    editText.setTextColor(getResources().getColor(R.color.color_6f7274));
                }
            }
        });

        // 重来一次 sends cancel(1) and dismisses, and 放弃测评 sends ok(4) without dismissing; any other
        // label does nothing.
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
     * Each view is updated only if initView has already run, and earlier calls are not replayed.
     * An ok of 1 colors confirm with login_privacy_name; any other value uses ff333333.
     */
    public void setText(String title, String canlce, String confim, String cancleM, int ok) {
        if (tvTitle != null) {
            tvTitle.setText(title);
            Log.e("TAG456", "" + title);
        }
        if (tvCancel != null) {
            tvCancel.setText(canlce);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(confim);
        }
        if (tvCancelM != null) {
            tvCancelM.setText(cancleM);
        }
        if (tvConfirm != null && ok == 1){
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.login_privacy_name));
        }else if (tvConfirm != null){
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.ff333333));
        }
    }

    /**
     * Writes into the edit field, not tvTitle, which also fires the watcher and so refreshes the
     * counter. The views must already exist.
     */
    public void setTitle(String text) {
        editText.setText(text);
    }

    /**
     * Like setText, but the title is kept while it reads 文件上传中99%.
     */
    public void setTextRefreshToken(String title, String canlce, String confim, String cancleM, int ok) {
        if (tvTitle != null) {
            if (!tvTitle.getText().toString().trim().equals("文件上传中99%")) {
                tvTitle.setText(title);
                Log.e("TAG456", "" + title);
            }

        }
        if (tvCancel != null) {
            tvCancel.setText(canlce);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(confim);
        }
        if (tvCancelM != null) {
            tvCancelM.setText(cancleM);
        }
        if (tvConfirm != null && ok == 1){
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.login_privacy_name));
        }else if (tvConfirm != null){
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.ff333333));
        }
    }

    /**
     * A CpPt of 1 shows the primary panel and any other value shows the secondary one. An
     * okCancelM of 1 shows the cancel/confirm pair, and any other value shows tvCancelM alone.
     */
    public void setTypes(int CpPt, int okCancelM) {
        if (CpPt == 1) {
            primaryLayout.setVisibility(View.VISIBLE);
            secondaryLayout.setVisibility(View.GONE);
        } else {
            primaryLayout.setVisibility(View.GONE);
            secondaryLayout.setVisibility(View.VISIBLE);
        }

        if (okCancelM == 1) {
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
     * When time is false the time view becomes INVISIBLE, so it keeps its layout space. textNo
     * decides what tvNoCp and the secondary close icon do.
     */
    public void setCpUi(boolean time, String timeId, String textId, String textNo) {
        if (time) {
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.INVISIBLE);
        }
        tvTime.setText(timeId);
        tvTitleCp.setText(textId);
        tvNoCp.setText(textNo);
    }


    /**
     * okText is the only method subclasses must implement; ok and cancel do nothing unless
     * overridden.
     */
    public abstract static class CallBack {
        protected abstract void okText(String text);

        public void ok(int type) {
        }

        public void cancel(int type) {
        }
    }


}
