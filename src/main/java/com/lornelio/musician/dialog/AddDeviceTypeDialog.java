/*
 * Dialog prompting the user to set the instrument type for a device. Confirm opens
 * MusicAuthorActivity with the device id and then calls the callback. Cancel and close only
 * dismiss. Back and outside taps do not close it.
 */
package com.lornelio.musician.dialog;

import android.content.Intent;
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
import com.lornelio.musician.devices.activity.MusicAuthorActivity;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

/**
 * 设备还没有设置乐器类型时的提示：去完善演奏者信息（乐器类型）
 */
public class AddDeviceTypeDialog extends BaseDialogFragment {

    /**
     * Passed to MusicAuthorActivity as the DEVICE_ID extra. It is null when the no-argument
     * constructor is used.
     */
    private final String mDeviceId;
    private final CallBack mCallBack;
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ImageView ivClose;

    /**
     * No-argument form needed for framework recreation. It leaves both the device id and the
     * callback null.
     */
    public AddDeviceTypeDialog() {
        this(null, null);
    }

    public AddDeviceTypeDialog(String deviceId, CallBack callBack) {
        this.mDeviceId = deviceId;
        this.mCallBack = callBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Unlike AddDeviceDialog, this one cannot be cancelled, so the user has to act through its
        // controls.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_adddevicetype, container, false);
        initView(v);
        return v;
    }

    private void initView(View v) {
        tvTitle = v.findViewById(R.id.tv_title);
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvConfirm = v.findViewById(R.id.tv_confirm);
        ivClose = v.findViewById(R.id.iv_close);

        tvTitle.setText("您的设备还没有设置乐器类型，请先完善演奏者信息");
        tvCancel.setText("稍后设置");
        tvConfirm.setText("去设置");

        tvCancel.setOnClickListener(v1 -> dismiss());
        ivClose.setOnClickListener(v1 -> dismiss());
        // Confirm does not call dismiss, so the dialog stays open unless the ok() implementation
        // closes it.
        tvConfirm.setOnClickListener(v1 -> {
            Intent intent = new Intent(getActivity(), MusicAuthorActivity.class);
            intent.putExtra(MusicAuthorActivity.DEVICE_ID, mDeviceId);
            startActivity(intent);
            mCallBack.ok();
        });
    }

    /**
     * ok() fires after MusicAuthorActivity has been started.
     */
    public static abstract class CallBack {
        protected abstract void ok();
    }
}
