/*
 * Collects a sharer's name and phone number in a centered, content-sized dialog that back press
 * and outside taps cannot close, and passes both trimmed values to the CallBack. The mode given at
 * construction decides how initView sets up the fields: ADD leaves the phone field editable, while
 * any other mode fills both fields from the bean and locks the phone field. dismiss is overridden
 * so that the soft keyboard is hidden before the dialog closes.
 */
package com.lornelio.musician.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.SharePersonBean;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;
import com.lornelio.musician.utils.ToastUtils;

public class EditSharePersonDialog extends BaseDialogFragment {

    private TextView tvTitle, tvCancel, tvConfirm;

    private EditText etName, etPhone;

    private final CallBack mCallBack;
    private final DialogType mType;
    /**
     * Read only when the mode is not ADD, and it must then be non-null.
     */
    private SharePersonBean mBean;

    public enum DialogType {
        ADD, EDIT,
    }

    /**
     * Needed for framework re-creation; the callback, mode and bean are all null in that case.
     */
    public EditSharePersonDialog() {
        this(null, null, null);
    }

    public EditSharePersonDialog(CallBack c, DialogType type, SharePersonBean bean) {
        this.mCallBack = c;
        this.mType = type;
        this.mBean = bean;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();

        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_edit_share_person, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        tvTitle = view.findViewById(R.id.tv_title);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        etName = view.findViewById(R.id.et_name);
        etPhone = view.findViewById(R.id.et_phone);

        // Only ADD skips the bean; EDIT and a null mode both read its phone and name.
        if (mType == DialogType.ADD) {
            tvTitle.setText("添加共享人");
            etPhone.setEnabled(true);
            etPhone.setClickable(true);
        } else {
            tvTitle.setText("编辑共享人");
            etPhone.setText(mBean.getPhone());
            etName.setText(mBean.getName());
            etPhone.setEnabled(false);
            etPhone.setClickable(false);
        }

        tvCancel.setOnClickListener(v -> dismiss());
        // Both trimmed fields must be non-empty. The callback, if any, then receives the phone
        // first and the name second, and the dialog closes; otherwise a toast is shown and the
        // dialog stays open.
        tvConfirm.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            String name = etName.getText().toString().trim();
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(name)) {
                if (mCallBack != null) {
                    mCallBack.onCall(phone, name);
                }
                dismiss();
            } else {
                ToastUtils.show("姓名和手机号不能为空。");
            }
        });
    }

    @Override
    public void dismiss() {
        // Until initView has set etName there is no view to take a window token from, so the
        // method returns without dismissing at all.
        if (null == etName) {
            return;
        }
        // The context is used directly, so this requires the fragment to still be attached.
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // 隐藏键盘
            imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
        }
        super.dismiss();
    }

    public interface CallBack {
        void onCall(String phone, String name);
    }


}
