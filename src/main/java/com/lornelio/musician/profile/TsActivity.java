/*
 * Complaint form that caps input at 200 characters with a live n/200 counter and posts the trimmed
 * text to /api/user/complaint. The mSending flag stops duplicate posts. Success shows a toast and
 * closes the screen; failure logs and allows another try.
 */
package com.lornelio.musician.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;

/**
 * 投诉
 */
public class TsActivity extends BaseActivity {

    private static final int MAX_LENGTH = 200;

    private EditText edt;
    private TextView edtNum;
    /**
     * Set when a post starts and cleared only in onFail; after success the activity finishes
     * instead.
     */
    private boolean mSending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ts);
        super.onCreate(savedInstanceState);

        edt = findViewById(R.id.edt);
        edtNum = findViewById(R.id.edtNum);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        // LengthFilter drops characters beyond 200, so typing or pasting more is cut at the limit.
        edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        edtNum.setText("0/" + MAX_LENGTH);
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the length before trimming, so leading or trailing spaces count here even
                // though they are not sent.
                edtNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        findViewById(R.id.send).setOnClickListener(v -> send());
    }

    private void send() {
        String content = edt.getText().toString().trim();
        // The empty check comes first, so blank input gets a prompt even while a post is pending.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入投诉内容");
            return;
        }
        if (mSending) {
            return;
        }
        mSending = true;
        JSONObject object = new JSONObject();
        object.put("content", content);
        NetUtils.postFormData("/api/user/complaint", object, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                // A late response after the screen has closed is only logged.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                runOnUiThread(() -> {
                    ToastUtils.show("投诉已提交，我们会尽快处理");
                    finish();
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "send complaint fail " + code + " " + msg);
                mSending = false;
            }
        });
    }
}
