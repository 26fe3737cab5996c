/*
 * Shows a full-screen, bottom-anchored overlay that can only be left through its cancel image.
 * onCreateView inflates the layout and wires that image. onStart removes the dim and the
 * background and blocks cancelling by back press or outside touch. Tapping cancel dismisses the
 * dialog and then reports an empty name through CallBack.
 */
package com.lornelio.musician.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

public class TestMusicGzDialog extends BaseDialogFragment {


    private ImageView tvCancel;
    private RecyclerView mRecyclerView;
    private TextView title;
    private int mSelectedPosition = 0;
    private CallBack mCallBack;
    private String mLevel;

    public TestMusicGzDialog() {
    }

    @SuppressLint("ValidFragment")
    public TestMusicGzDialog(CallBack callBack, String level) {
        this.mCallBack = callBack;
        this.mLevel = level;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_testmusicgz, container, false);
        initView(view);
        initListener();
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the transparent, undimmed, full-screen bottom layout is
        // reapplied whenever the fragment starts again.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams mWindowParams = window.getAttributes();
        mWindowParams.dimAmount = 0f;
        mWindowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(mWindowParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // With both cancel paths turned off, the cancel image is the only control that closes this
        // dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void initView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
    }

    private void initListener() {
        // The callback is called without a null check, so this path requires a dialog built with
        // the CallBack constructor. It always receives an empty string here, unlike
        // TestMusicDialog, which passes the chosen name.
        tvCancel.setOnClickListener(v -> {
            dismiss();
            mCallBack.onCall("");
        });
    }


    public interface CallBack {
        void onCall(String name);
    }


}
