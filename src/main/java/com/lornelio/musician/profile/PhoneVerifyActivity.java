/*
 * Shows the current phone number from the app's user info and collects a verification code for it
 * before moving on to PhoneChangeActivity. The code button checks the network, starts a countdown
 * on itself and asks the server to send a code. The next button posts the entered code and, on
 * success, opens the change screen. The three annotated views are filled by the binding class and
 * must be bound before onCreate reads phoneNum.
 */
package com.lornelio.musician.profile;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.CountDownTimerUtils;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.NetWorkStateUtils;
import com.lornelio.musician.utils.ToastUtils;

public class PhoneVerifyActivity extends BaseActivity {

    /**
     * Entered code, trimmed before it is posted.
     */
    @BindView(R.id.et_verify_code)
    TextView code;

    @BindView(R.id.tv2)
    TextView phoneNum;

    @BindView(R.id.req_verifycode)
    TextView verfiyrequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_phoneverify);
        super.onCreate(savedInstanceState);

        // Read right after super.onCreate, so this relies on phoneNum being bound by then; a null
        // mUserInfo here throws a NullPointerException.
        phoneNum.setText(MusicianApp.getInstance().mUserInfo.getPhone());

    }

    @OnClick({R.id.iv_back, R.id.next_btn, R.id.req_verifycode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                // The code is trimmed but not checked, so an empty field is still posted.
                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("code", code.getText().toString().trim());

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Posts to the same path that the code button calls through getFormData; on
                // success, skip opens PhoneChangeActivity.
                NetUtils.postFormData("/api/user/phone/send", jsonObject, new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon user) {

                        PhoneVerifyActivity.this.skip(PhoneChangeActivity.class, false);
                    }

                    @Override
                    public void onFail(int errorId, String message) {
                        // Failures that arrive after the screen starts closing are only logged.
                        if (isFinishing() || isDestroyed()) {
                            Log.e(TAG, "activity state wrong, abort " + errorId);
                            return;
                        }
                        PhoneVerifyActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Unlike the code request, this toast shows the message text
                                // passed to onFail.
                                Toast.makeText(MusicianApp.mAppContext, message, Toast.LENGTH_LONG).show();
                            }
                        });

                    }
                });

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.req_verifycode:
                Log.e(TAG, "request for verify code");
                if (!NetWorkStateUtils.isNetworkAvailable(this)) {
                    ToastUtils.show("无网络，请确认网络后重试");
                    return;
                }
                // The countdown starts before the send, and a failed send calls onFinish on it
                // from the UI thread.
                CountDownTimerUtils timer = new CountDownTimerUtils(verfiyrequest, 60000, 1000);
                timer.start();

                NetUtils.getFormData("/api/user/phone/send", new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon responseCommon) {

                    }

                    @Override
                    public void onFail(int errorId, String message) {
                        if (isFinishing() || isDestroyed()) {
                            Log.e(TAG, "activity state wrong, abort " + errorId);
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                timer.onFinish();
                                Toast.makeText(MusicianApp.mAppContext, "验证码发送失败，请重试", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                });
                break;
        }

    }
}
