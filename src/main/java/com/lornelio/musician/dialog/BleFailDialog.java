/*
 * Non-cancelable dialog shown when a Bluetooth connection to a device fails. Close only dismisses.
 * Retry and jump each dismiss and then report 1 or 2 through the callback. setDevice fills in the
 * device name once the view exists.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

/**
 * 蓝牙连接设备失败：ok(1) 重新扫描连接，ok(2) 改用热点方式联网
 */
public class BleFailDialog extends BaseDialogFragment {

    private final CallBack mCallBack;
    private TextView tvDevice;
    private TextView tvTry;
    private TextView btnJump;
    private ImageView ivClose;

    public BleFailDialog() {
        this(null);
    }

    public BleFailDialog(CallBack callBack) {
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
        // Back and outside taps are disabled, so close, retry and jump are the only controls that
        // act.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_blefail, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvDevice = view.findViewById(R.id.tv_device);
        tvTry = view.findViewById(R.id.tv_try);
        btnJump = view.findViewById(R.id.btn_jump);
        ivClose = view.findViewById(R.id.iv_close);

        ivClose.setOnClickListener(v -> dismiss());
        // Each action dismisses before calling the callback, so the callback runs while this
        // dialog is already closing.
        tvTry.setOnClickListener(v -> {
            dismiss();
            mCallBack.ok(1);
        });
        btnJump.setOnClickListener(v -> {
            dismiss();
            mCallBack.ok(2);
        });
    }

    /**
     * 连接失败的设备名
     */
    public void setDevice(String name) {
        // Writes straight to tvDevice, so call this after onCreateView. Before that the field is
        // null.
        tvDevice.setText(name);
    }

    public static abstract class CallBack {
        protected abstract void ok(int type);
    }
}
