/*
 * Non-cancelable dialog for a Bluetooth setup error that shows either a retry button or a
 * copy-to-clipboard block. initView shows the plain layout and wires close, copy and retry.
 * setBleErr, called once the view exists, chooses which controls appear and sets the message.
 * Retry dismisses and then reports ok(1).
 */
package com.lornelio.musician.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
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

/**
 * 蓝牙配网：设备出库失败，联系客服
 */
public class BleErrOutTureDialog extends BaseDialogFragment {

    private final CallBack mCallBack;
    private TextView tvTitle;
    private TextView tvCopy;
    private TextView tvTry;
    private TextView tv1;
    private ImageView ivClose;
    private RelativeLayout ptLayout;
    private RelativeLayout cpLayout;

    public BleErrOutTureDialog() {
        this(null);
    }

    /**
     * The callback is used only by the retry button.
     */
    public BleErrOutTureDialog(CallBack callBack) {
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
        View view = inflater.inflate(R.layout.dialog_bleerr, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvCopy = view.findViewById(R.id.tv_copy);
        tvTry = view.findViewById(R.id.tv_try);
        tv1 = view.findViewById(R.id.tv1);
        ivClose = view.findViewById(R.id.iv_close);
        ptLayout = view.findViewById(R.id.pt);
        cpLayout = view.findViewById(R.id.cp);

        // The cp layout is hidden here, and nothing in this class shows it again.
        ptLayout.setVisibility(View.VISIBLE);
        cpLayout.setVisibility(View.GONE);

        ivClose.setOnClickListener(v -> dismiss());
        // Shows the toast, then puts the fixed text below on the clipboard as plain text with no
        // label.
        tvCopy.setOnClickListener(v -> {
            ToastUtils.show("复制成功");
            ClipboardManager clipboard = (ClipboardManager)
                    getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(null, "12345678900");
            clipboard.setPrimaryClip(clip);
        });
        tvTry.setOnClickListener(v -> {
            // Dismisses first, so the callback runs after this dialog has started closing.
            dismiss();
            mCallBack.ok(1);
        });
    }

    /**
     * @param str 错误提示
     * @param bl  true 需联系客服（显示客服电话和复制），false 可重试
     */
    public void setBleErr(String str, boolean bl) {
        // Both branches set all three controls, so calling again with the other flag fully
        // switches the layout.
        if (bl) {
            tvTry.setVisibility(View.GONE);
            tvCopy.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
        } else {
            tvTry.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }
        tvTitle.setText(str);
    }

    /**
     * This class only ever sends code 1.
     */
    public static abstract class CallBack {
        protected abstract void ok(int type);
    }
}
