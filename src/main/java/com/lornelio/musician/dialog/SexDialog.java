/*
 * Presents a title-less picker with male, female and cancel labels. A choice passes a code plus
 * the label's trimmed text to the callback, if one was given, and then dismisses. Cancel just
 * dismisses.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;

public class SexDialog extends BaseDialogFragment {
    private final CallBack mCallBack;
    private TextView tvCancel, tvMale, tvFemale;
    private int mSelectedPosition = 0;

    public SexDialog() {
        mCallBack = null;
    }

    public SexDialog(CallBack oKCallBack) {
        mCallBack = oKCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_sex, container, false);
        initView(view);
        // initListener depends on initView having looked up the three labels first; in the reverse
        // order the listeners would be set on null fields.
        initListener();
        return view;
    }

    private void initView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvMale = view.findViewById(R.id.tv_male);
        tvFemale = view.findViewById(R.id.tv_female);
    }

    private void initListener() {
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        // Male reports code 1 and female reports code 2, each with the label's current text;
        // dismiss runs whether or not a callback exists.
        tvMale.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onCall(1, tvMale.getText().toString().trim());
            }
            dismiss();
        });
        tvFemale.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onCall(2, tvFemale.getText().toString().trim());
            }
            dismiss();
        });
    }

    /**
     * sex is 1 or 2 as set by the two handlers, and text is whatever the tapped label currently
     * shows, trimmed.
     */
    public interface CallBack {
        void onCall(int sex, String text);
    }
}
