/*
 * Shows a full-width prompt dialog with two alternative panels and reports each button press to a
 * CallBack as an integer code through ok or cancel. Several buttons choose their code by reading
 * their own current label, so the label text set through setText, setTextRefreshToken, setRevedio
 * or setCpUi decides what a later click does. The setters use the views bound in initView, so they
 * must run after onCreateView. setTypes picks which panel and which button set is visible.
 */
package com.lornelio.musician.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.lornelio.musician.utils.ToastUtils;

public class BleSuccessDialog extends BaseDialogFragment {
    /**
     * Receives every click code. It is null when the no-argument constructor is used; some
     * handlers then only dismiss, and others do nothing.
     */
    private final CallBack mCallBack;
    private RelativeLayout blue;
    private RelativeLayout wifi;
    private TextView tvCopy,tvTry,tv1,tv2;

    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvCancelM;
    private RelativeLayout secondaryPanel;
    private RelativeLayout primaryPanel;

    private ImageView ivClose,ivCloseCp;
    /**
     * Read only in initView. When it is null or empty, the title keeps the text from the layout.
     */
    private String mContent;
    private TextView tvTime;
    private TextView tvNoCp;
    private TextView tvTitleCp;
    /**
     * Holds the last code sent by the confirm or try button and is overwritten on each such click.
     */
    private int type;
    private int state;


    public BleSuccessDialog() {
        mCallBack = null;
    }

    public BleSuccessDialog(CallBack CallBack) {
        mCallBack = CallBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度为屏宽、居中显示。
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        // Width fills the screen and height wraps the content, which matches the width set in the
        // attributes above.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        getDialog().setCancelable(false); // 设置点击屏幕Dialog不消失
        getDialog().setCanceledOnTouchOutside(false);//设置点击屏幕Dialog不消失
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before content is added, which is why this comes
        // before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
        View view = inflater.inflate(R.layout.dialog_blesuccess, container, false);
        initView(view);
        return view;
    }

    /**
     * Binds every view and installs the click handlers. Each handler turns the visible label into
     * a code for the callback.
     */
    private void initView(View view) {
        tvCopy = view.findViewById(R.id.tv_copy);
        tvTry = view.findViewById(R.id.tv_try);
        blue = view.findViewById(R.id.rv1);
        wifi = view.findViewById(R.id.rv2);
        tv2 = view.findViewById(R.id.tv2);
        tv1 = view.findViewById(R.id.tv1);
        tvTitleCp = view.findViewById(R.id.tv_titleCp);
        tvTime = view.findViewById(R.id.tv_time);
        tvCancelM = (TextView) view.findViewById(R.id.tv_Cancel_M);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        primaryPanel = (RelativeLayout) view.findViewById(R.id.pt);
        secondaryPanel = (RelativeLayout) view.findViewById(R.id.cp);
        tvNoCp = view.findViewById(R.id.tv_NoCp);

        if (!TextUtils.isEmpty(mContent)) {
            tvTitle.setText(mContent);
        }
        ivClose = view.findViewById(R.id.iv_close);
        ivCloseCp = view.findViewById(R.id.iv_close2);

        blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.ok(9);
            }
        });

        wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallBack.ok(99);
            }
        });
        // Does the same as tvNoCp when the label is 重来一次: it sends cancel(1) and dismisses. With
        // any other label it sends ok(4) and the dialog stays open.
        ivCloseCp.setOnClickListener(v -> {
            if(mCallBack != null){
                String s = tvNoCp.getText().toString().trim();
                if (s.equals("重来一次")){
                    if (mCallBack != null) {
                        mCallBack.cancel(1);
                    }
                    dismiss();
                }else {
                    mCallBack.ok(4);
                }
            }
        });
        // Sends cancel(2) only when tvCancelM is visible and its trimmed text is 关闭; otherwise it
        // sends cancel(1). It dismisses only when a callback exists.
        ivClose.setOnClickListener(v -> {
            if(mCallBack != null){
                String s = tvCancelM.getText().toString().trim();
                if (tvCancelM.getVisibility() == View.VISIBLE && s.equals("关闭")) {
                    mCallBack.cancel(2);
                }else{
                    mCallBack.cancel(1);
                }
                dismiss();
            }
        });

        tvCancel.setOnClickListener(v ->{
            if(mCallBack != null){
                mCallBack.cancel(1);
            }
            dismiss();
        });

        tvCancelM.setOnClickListener(v ->{
            if(mCallBack != null){
                // This text is compared untrimmed, unlike the other handlers. Any label other than
                // 取消 or 关闭 sends nothing, but the dialog is still dismissed.
                String s = tvCancelM.getText().toString();
                if (s.equals("取消")){
                    mCallBack.cancel(1);
                }else if(s.equals("关闭")){
                    mCallBack.cancel(2);
                }
            }
            dismiss();
        });

        // Maps the label to a code. 重新上传 gives 1, 重新添加 gives 2 and 继续等待 gives 3, and all three
        // keep the dialog open. 确认 gives 6 and 提交测试 gives 7, and both dismiss before calling back.
        // An unmatched label does nothing.
        tvConfirm.setOnClickListener(v ->{
            if(mCallBack != null){
                String s = tvConfirm.getText().toString().trim();
                if ("重新上传".equals(s)){
                    type = 1;
                    mCallBack.ok(type);
                }else if ("重新添加".equals(s)){
                    type = 2;
                    mCallBack.ok(type);
                }else if ("继续等待".equals(s)){
                    type = 3;
                    mCallBack.ok(type);
                }else if("确认".equals(s)){
                    dismiss();
                    type = 6;
                    mCallBack.ok(type);
                }else if("提交测试".equals(s)){
                    dismiss();
                    type = 7;
                    mCallBack.ok(type);
                }
            }
        });

        tvNoCp.setOnClickListener(v -> {
            if(mCallBack != null){
                String s = tvNoCp.getText().toString().trim();
                if (s.equals("重来一次")){
                    if (mCallBack != null) {
                        mCallBack.cancel(1);
                    }
                    dismiss();
                }else if(s.equals("放弃测评")){
                    Log.d("Audition" , "initView: ----1");
                    mCallBack.ok(4);
                }
            }
        });

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the clipboard is written. The clip has no label and
                // always holds the same fixed text.
                ToastUtils.show("复制成功");
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText(null, "12300000000");
                cm.setPrimaryClip(clipData);//添加到剪切板
            }
        });
        tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the same code 1 as 重新上传, and dismisses only when a callback exists.
                if(mCallBack != null){
                    type = 1;
                    mCallBack.ok(type);
                    dismiss();
                }
            }
        });
    }


    /**
     * The text views are null-checked, but the colour step uses tvConfirm directly, so the view
     * must already exist. A type of 1 selects the login_privacy_name colour; any other value
     * selects ff333333.
     */
    public void setText(String title, String btnName, String okName, String cancel,
                        int type) {
        if (tvTitle != null) {
            tvTitle.setText(title);
            Log.e("TAG456", "" + title);
        }
        if (tvCancel != null) {
            tvCancel.setText(btnName);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(okName);
        }
        if (tvCancelM != null){
            tvCancelM.setText(cancel);
        }
        if (type == 1) {
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.login_privacy_name));
        } else {
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.ff333333));
        }
    }
    /**
     * When b is true, tvCopy and tv1 are shown and tvTry is hidden; when false, the reverse. The
     * title is set in both cases.
     */
    public void setBleErr(String title , boolean b) {
        if (b){
            tvTry.setVisibility(View.GONE);
            tvCopy.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
        }else{
            tvTry.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }
        tvTitle.setText(title);
    }
    public void setOutside() {
        // Must be called after onStart, or onStart turns cancelling off again.
        getDialog().setCancelable(true); // 设置点击屏幕Dialog消失
        getDialog().setCanceledOnTouchOutside(true);//设置点击屏幕Dialog消失
    }
    public void setTvCancel() {
        tvCancel.setTextColor(getResources().getColor(R.color.color_5a5e60));
        // The click listener set in initView makes the view clickable, so switching clickable off
        // afterwards stops touch clicks from reaching it.
        tvCancel.setClickable(false);
    }
    /**
     * After this, the confirm label 确认 makes a confirm click dismiss and report ok(6).
     */
    public void setRevedio(String title) {
        tv2.setVisibility(View.GONE);
        tv1.setText(title);
        tvCancel.setText("取消");
        tvConfirm.setText("确认");
    }

    public void setTextRefreshToken(String title, String btnName, String okName, String cancel,
                        int type) {
        // 上传即将完成时保留标题不被覆盖
        if (tvTitle != null && !tvTitle.getText().toString().trim().equals("文件上传中99%")) {
            tvTitle.setText(title);
            Log.e("TAG456", "" + title);
        }
        if (tvCancel != null) {
            tvCancel.setText(btnName);
        }
        if (tvConfirm != null) {
            tvConfirm.setText(okName);
        }
        if (tvCancelM != null){
            tvCancelM.setText(cancel);
        }
        if (type == 1) {
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.login_privacy_name));
        } else {
            tvConfirm.setTextColor(tvConfirm.getResources().getColor(R.color.ff333333));
        }
    }

    /**
     * Subclasses must implement ok, while cancel is an optional no-op. ok receives 1, 2, 3, 4, 6,
     * 7, 9 or 99 and cancel receives 1 or 2, depending on the control pressed.
     */
    public abstract static class CallBack {
        public void cancel(int type) {
        }

        protected abstract void ok(int type);
    }

    /**
     * type 1 shows the primary panel and any other value shows the secondary panel. bType 1 shows
     * the confirm and cancel pair; any other value shows only tvCancelM, whose label then decides
     * cancel(1) or cancel(2).
     */
    public void setTypes(int type,int bType) {
        if (type == 1){
            primaryPanel.setVisibility(View.VISIBLE);
            secondaryPanel.setVisibility(View.GONE);
        }else{
            primaryPanel.setVisibility(View.GONE);
            secondaryPanel.setVisibility(View.VISIBLE);
        }
        if (bType == 1){
            tvCancelM.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        }else{
            tvCancelM.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * INVISIBLE keeps the time view's space in the layout when b is false, and the time text is
     * written either way. The noCp label decides what tvNoCp and the second close icon do.
     */
    public void setCpUi(boolean b , String time ,String title,String noCp) {
        if (b){
            tvTime.setVisibility(View.VISIBLE);
        }else{
            tvTime.setVisibility(View.INVISIBLE);
        }
        tvTime.setText(time);
        tvTitleCp.setText(title);
        tvNoCp.setText(noCp);
    }

}
