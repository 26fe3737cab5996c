/*
 * Shows a dialog without a title, built from an explanation layout whose single close control
 * dismisses it. onCreateView inflates the layout, binds the view and then attaches the listener,
 * in that order because the listener needs tvClose.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

/**
 * svg测评内容说明
 */
public class ExplainationDialog extends BaseDialogFragment {

    private TextView tvClose;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.svg_explain, container, false);
        initView(view);
        initListener();
        return view;
    }

    private void initView(View view) {
        tvClose = view.findViewById(R.id.tv_close);
    }

    private void initListener() {
        tvClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    public interface CallBack {
        void onCall();
    }


}
