/*
 * Asks the user to confirm deleting a record: the delete button runs the callback, if one was
 * given, and closes, while cancel only closes. It sets no window size, position or cancel rules of
 * its own.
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

public class DeleteRecordDialog extends BaseDialogFragment {

    private final CallBack mCallBack;
    private TextView tvCancel;
    private TextView tvDelete;

    /**
     * Without a callback, delete only closes the dialog.
     */
    public DeleteRecordDialog() {
        this(null);
    }

    public DeleteRecordDialog(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_delete_record, container, false);
        initView(v);
        // The listeners need the views found by initView, so initView must run first.
        initListener();
        return v;
    }

    private void initView(View v) {
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvDelete = v.findViewById(R.id.tv_delete);
    }

    private void initListener() {
        tvCancel.setOnClickListener(view -> dismiss());
        tvDelete.setOnClickListener(view -> {
            if (mCallBack != null)
                mCallBack.onCall();
            dismiss();
        });
    }

    public interface CallBack {
        void onCall();
    }
}
