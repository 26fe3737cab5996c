/*
 * Lets the user enter a new phone number, ask the server for a verification code, and submit the
 * number with that code to replace the account phone. A tap on the code button checks the network
 * and the number format, starts a countdown on that button, and requests a code. The confirm
 * button posts the code and phone; on success it clears stored and in-memory login data and starts
 * the splash screen. Failures appear as toasts posted to the UI thread and are only logged once
 * the activity is finishing or destroyed. Code requests are wired both through a listener set in
 * onCreate and through the @OnClick handler, and the two call different request paths.
 */
package com.lornelio.musician.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.splash.SplashActivity;
import com.lornelio.musician.utils.CountDownTimerUtils;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.NetWorkStateUtils;
import com.lornelio.musician.utils.NumberUtils;
import com.lornelio.musician.utils.StorageUtils;
import com.lornelio.musician.utils.ToastUtils;

public class PhoneChangeActivity extends BaseActivity {

    /**
     * Code-request button, also handed to each CountDownTimerUtils created for a request.
     */
    private TextView verfiyrequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting the layout before super.onCreate means any view lookup the base class does
        // during onCreate already sees this layout.
        setContentView(R.layout.activity_phonechange);
        super.onCreate(savedInstanceState);
        verfiyrequest = findViewById(R.id.req_verifycode);
        // Attached after super.onCreate, and setOnClickListener keeps only the last listener on a
        // view, so this one replaces any click listener the view had by then.
        verfiyrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "request for verify code");
                // Without a network, no countdown or request starts; the user gets a toast and can
                // tap again.
                if (!NetWorkStateUtils.isNetworkAvailable(PhoneChangeActivity.this)) {
                    ToastUtils.show("无网络，请确认网络后重试");
                    return;
                }

                EditText editText = findViewById(R.id.et_phonenumber);
                String phonenumber = editText.getText().toString();
                // Only a number accepted by NumberUtils.isMobileNO gets a countdown and a request;
                // any other input ends in a toast.
                boolean isValidPhone = NumberUtils.isMobileNO(phonenumber);

                if (isValidPhone) {
                    // The countdown starts before the request goes out, so the button reacts at
                    // once; a failed send calls onFinish on it below.
                    CountDownTimerUtils timer = new CountDownTimerUtils(verfiyrequest, 60000, 1000);
                    timer.start();
                    // The number is appended to the path, so entering 13800000000 requests
                    // /api/user/phone/send/13800000000.
                    NetUtils.getFormData("/api/user/phone/send/" + phonenumber, new NetUtils.NetCallback() {
                        // Nothing is done on success; the countdown keeps running.
                        @Override
                        public void onSuccess(ResponseCommon responseCommon) {

                        }

                        @Override
                        public void onFail(int errorId, String message) {
                            // A late failure for a closing activity is only logged, so no timer
                            // call or toast reaches a screen that is going away.
                            if (isFinishing() || isDestroyed()) {
                                Log.e(TAG, "activity state wrong, abort " + errorId);
                                return;
                            }
                            // The callback is not assumed to run on the main thread, so the timer
                            // and toast work is posted to it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    timer.onFinish();
                                    Toast.makeText(MusicianApp.mAppContext, "验证码发送失败，请重试", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    });

                } else {
                    Toast.makeText(MusicianApp.mAppContext, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Handles back, confirm and code-request clicks delivered by the binding class, told apart by
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.sure_btn, R.id.req_verifycode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                Log.e(TAG, "onClick");
                EditText editText = findViewById(R.id.et_phonenumber);
                String phonenumber = editText.getText().toString();
                // Confirm needs both a mobile-format number and a non-empty code; if either is
                // missing, one combined toast asks for both.
                boolean isValidPhone = NumberUtils.isMobileNO(phonenumber);

                EditText editText2 = findViewById(R.id.et_verify_code);
                String verifyCode = editText2.getText().toString();


                // 1.收集表单信息
                if (isValidPhone && !TextUtils.isEmpty(verifyCode)) {
                    // The body carries two keys, for example
                    // {"code":"1234","phone":"13800000000"}.
                    JSONObject pairs = new JSONObject();
                    try {
                        pairs.put("code", verifyCode);
                        pairs.put("phone", phonenumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.e(TAG, "start post");

                    // Sent without a network check, unlike the code request; any failure comes
                    // back through onFail.
                    NetUtils.postFormData("/api/user/phone/update", pairs, new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(ResponseCommon responseCommon) {
                            // The old login is discarded in order (stored auth data, in-memory
                            // login info, then logout) before the splash screen is started from
                            // the application object.
                            StorageUtils.cleanAuthInfo();
                            MusicianApp.getInstance().resetLoginInfo();
                            MusicianApp.logout(PhoneChangeActivity.this);
                            Intent intent = new Intent(MusicianApp.getInstance(), SplashActivity.class);
                            MusicianApp.getInstance().startActivity(intent);

                        }

                        @Override
                        public void onFail(int errorId, String message) {
                            if (isFinishing() || isDestroyed()) {
                                Log.e(TAG, "activity state wrong, abort " + errorId);
                                return;
                            }
                            // The error id is placed in parentheses in the toast, so error 401
                            // shows as (401).
                            runOnUiThread(() -> Toast.makeText(PhoneChangeActivity.this, "更换手机号失败(" + errorId + ")，请重试", Toast.LENGTH_LONG).show());
                        }
                    });

                } else {
                    Toast.makeText(this, "请输入正确的手机号和验证码", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.req_verifycode:
                Log.e(TAG, "request for verify code");
                // This branch sends no phone number to the send endpoint and skips the format
                // check that the onCreate listener does.
                if (!NetWorkStateUtils.isNetworkAvailable(this)) {
                    ToastUtils.show("无网络，请确认网络后重试");
                    return;
                }

                // Same countdown-before-request order as the onCreate listener, with onFinish
                // called on failure.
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
