/*
 * Dialog offering to open DeviceTypePickerActivity, or to close. onCreateView removes the title
 * bar, inflates the layout it shares with AddDeviceTypeDialog and runs initView to set the fixed
 * texts and clicks. onStart then makes the window full-width and centred on a background drawable,
 * and lets back or an outside tap close it.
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

import com.lornelio.musician.DeviceTypePickerActivity;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

/**
 * 还没有设备时的提示：去添加设备
 */
public class AddDeviceDialog extends BaseDialogFragment {

    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvConfirm;
    private ImageView ivClose;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public AddDeviceDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is configured in onStart because the dialog window exists by then. setLayout
        // repeats the full width and also sets the height to wrap content.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the content is set, which is why this happens
        // here and not in onStart.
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

        tvTitle.setText("您还没有添加设备，添加设备后即可查看练琴记录");
        tvCancel.setText("取消");
        tvConfirm.setText("去添加");

        tvCancel.setOnClickListener(v1 -> dismiss());
        ivClose.setOnClickListener(v1 -> dismiss());
        tvConfirm.setOnClickListener(v1 -> {
            // Opens the picker from this fragment, then closes the dialog.
            startActivity(new Intent(getActivity(), DeviceTypePickerActivity.class));
            dismiss();
        });
    }
}
