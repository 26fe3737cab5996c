/*
 * Dialog offering instrument choices as text rows; picking one passes a numeric type and the row's
 * trimmed label to CallBack and closes. Tapping the "other" row only shows a toast and leaves the
 * dialog open, and cancel closes it without a callback.
 */
package com.lornelio.musician.devices.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.utils.ToastUtils;

public class MusicTypeDialog extends BaseDialogFragment {

    private final CallBack mCallBack;
    private TextView tvCancel, tvGuzheng, tvPiano, tvOther;

    private int mSelectedPosition = 0;

    public MusicTypeDialog() {
        this(null);
    }

    public MusicTypeDialog(CallBack callBack) {
        mCallBack = callBack;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);  //去标题
        View view = inflater.inflate(R.layout.dialog_music_type, container, false);

        initView(view);
        initListener();
        return view;
    }


    private void initView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvGuzheng = view.findViewById(R.id.tv_guzheng);
        tvPiano = view.findViewById(R.id.tv_piano);
        tvOther = view.findViewById(R.id.tv_other);
    }

    private void initListener() {

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        tvOther.setOnClickListener(v -> {
            ToastUtils.show("乐器类型不正确，请选择正确的类型");
        });
        // Type 2 goes with the guzheng row and 1 with the piano row. The label comes from the
        // view's text, so changing the layout string changes what the callback receives.
        tvGuzheng.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onCall(2, tvGuzheng.getText().toString().trim());
            }
            dismiss();
        });
        tvPiano.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onCall(1, tvPiano.getText().toString().trim());
            }
            dismiss();
        });
    }

    public interface CallBack {

        /**
         * type is the numeric code set by the tapped row, and text is that row's displayed label.
         */
        void onCall(int type, String text);
    }
}
