/*
 * Collects a feedback text of at most 200 characters, shows a live count and posts the trimmed
 * text to /api/user/opinion. A sending flag blocks repeat submissions while a request is pending.
 * Success closes the screen; failure logs and allows sending again.
 */
package com.lornelio.musician.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.databinding.ActivityOpinionBinding;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;

/**
 * 意见反馈
 */
public class OpinionActivity extends BaseActivity {

    private static final int MAX_LENGTH = 200;

    private ActivityOpinionBinding binding;
    /**
     * True from the moment a request is sent and reset only on failure, since success finishes the
     * activity.
     */
    private boolean mSending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityOpinionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        binding.ivBack.setOnClickListener(v -> finish());
        // The filter caps input at MAX_LENGTH, so the counter never goes past 200/200.
        binding.edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        binding.edtNum.setText("0/" + MAX_LENGTH);
        binding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw text including spaces, while the text that is sent is trimmed.
                binding.edtNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        binding.send.setOnClickListener(v -> send());
    }

    private void send() {
        String content = binding.edt.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected before the busy check.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入您的意见或建议");
            return;
        }
        if (mSending) {
            return;
        }
        mSending = true;
        JSONObject object = new JSONObject();
        object.put("content", content);
        NetUtils.postFormData("/api/user/opinion", object, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                // Skips the toast and finish if the screen has already gone.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                runOnUiThread(() -> {
                    ToastUtils.show("提交成功，感谢您的反馈");
                    finish();
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "send opinion fail " + code + " " + msg);
                mSending = false;
            }
        });
    }
}
