/*
 * Sign-in screen that offers a phone number plus SMS code, or WeChat/QQ authorization through the
 * Umeng share SDK. A third-party authorization posts its token to the server. A 201 reply switches
 * the screen into binding mode: it stores the server's id and the platform type, hides the
 * third-party controls and relabels the main button. From then on the code request sends that
 * platform type, and the main button posts to the binding endpoint with the stored id instead of
 * doing a plain code login. The phone login and both platform buttons are gated on the terms
 * checkbox, and server callbacks check that the activity is still alive before touching the UI.
 */
package com.lornelio.musician.login;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.BaseAppCompatActivity;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.LabelBean;
import com.lornelio.musician.record.WebYsActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.ClickableMovementMethod;
import com.lornelio.musician.utils.CountDownTimerUtils;
import com.lornelio.musician.utils.DeviceUtils;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.NetWorkStateUtils;
import com.lornelio.musician.utils.NumberUtils;
import com.lornelio.musician.utils.SpanUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Login extends BaseAppCompatActivity {
    private static final String TAG = "Login";

    @BindView(R.id.wx_login)
    ImageView wxLogin;

    @BindView(R.id.qq_login)
    ImageView qqLogin;

    @BindView(R.id.close_tips)
    TextView close_tips;     //其他方式登录

    @BindView(R.id.left_line)
    ImageView left_line; //左边线

    @BindView(R.id.right_line)
    ImageView right_line; // 右边线

    @BindView(R.id.switch_other)
    TextView switch_other_tips;

    @BindView(R.id.login_btn)
    TextView login_btn;

    @BindView(R.id.boy)
    TextView boy;

    @BindView(R.id.privacy)
    TextView privacy;

    @BindView(R.id.cb)
    CheckBox cb;

    private Unbinder mUnbinder;
    /**
     * Set only when the server answers an authorization with 201; it selects the binding endpoint
     * and the layout with hidden third-party controls.
     */
    private boolean mIsBindPhone = false;
    /**
     * Launch mode from the "type" extra, default 1; 1 hides the close button, and any other value
     * shows it.
     */
    private int type;

    /**
     * Values sent as "type" with the SMS code request, telling the server what the code is for.
     */
    private static final int AUTH_PHONE = 1;
    private static final int AUTH_WECHAT = 2;
    private static final int AUTH_QQ = 3;

    /**
     * Starts as phone login and changes to WeChat or QQ after a 201 authorization reply.
     */
    private int bindType = AUTH_PHONE;

    /**
     * Server id from a 201 reply, sent as "id" with every login post. It stays 0 until such a
     * reply parses, and a reply that fails to parse leaves the old value.
     */
    private int id; // 手机号绑定时存在，作为参数上传

    /**
     * Receives the Umeng authorization result for both platforms; onComplete turns it into a
     * server login.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.e(TAG, "onComplete:" + platform.toString());
            // The token, expiry and user id come from the SDK's result map. oauthName is WECHAT
            // when the platform's name is WEIXIN and QQ otherwise, so any platform other than
            // WeChat is reported as QQ.
            JSONObject object = new JSONObject();
            try {
                object.put("facility", DeviceUtils.getAndroid());
                object.put("facilityName", DeviceUtils.getPhoneBrand());
                object.put("loginIp", DeviceUtils.getLocalIPAddress());
                object.put("oauthAccessToken", data.get("accessToken"));
                object.put("oauthExpires", data.get("expiration"));
                object.put("oauthId", data.get("uid"));
                object.put("oauthName", "WEIXIN".equals(platform.toString()) ? "WECHAT" : "QQ");
            } catch (Exception e) {
                e.printStackTrace();
            }

            NetUtils.postFormData("/api/login/oauthlogin", object, new NetUtils.NetCallback() {
                @Override
                public void onFail(int code, String message) {
                    // The network reply can arrive after the screen has closed, so it is dropped
                    // then rather than showing a toast on a dead activity.
                    if (isFinishing() || isDestroyed()) {
                        Log.e(TAG, "activity state wrong, abort " + code);
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Login.this, "授权登录失败请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                    Log.e(TAG, " WeiXin login fail" + code + " msg:" + message);
                }

                @Override
                public void onSuccess(ResponseCommon response) {
                    // A 201 code moves the screen into binding mode; other codes only log here.
                    if (response.getCode() == 201) { // 绑定手机
                        if (isFinishing() || isDestroyed()) {
                            Log.e(TAG, "activity state wrong, abort " + response.getData());
                            return;
                        }
                        Login.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: a WeChat authorization answered with code 201 and data
                                // "42" gives mIsBindPhone true, bindType 2 and id 42. The next
                                // code request then sends type 2, and the login button posts id 42
                                // to the binding endpoint.
                                mIsBindPhone = true;
                                bindType = "WEIXIN".equals(platform.toString()) ? AUTH_WECHAT : AUTH_QQ;
                                try {
                                    id = Integer.parseInt(response.getData());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Toast.makeText(Login.this, "授权成功，请完成手机绑定", Toast.LENGTH_LONG).show();
                                refresh2BindPhone();
                            }
                        });
                    } else {
                        Log.d(TAG, "授权登录完成");
                    }
                    // Every successful reply, including the 201 one, is also handed to
                    // parseLoginResult.
                    NetUtils.parseLoginResult(response, Login.this);
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(Login.this, "授权失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(Login.this, "授权取消", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app object is told which activity is current, here and again in onResume.
        MusicianApp.getInstance().setCurrentActivity(this);
        // Below API 16 the window flag gives full screen; newer versions go through hideStatusBar.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            hideStatusBar();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.login_verify_code);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        mUnbinder = ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);

        ImageView btn_close = findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Login.this.finish();
            }
        });

        if (type == 1) {
            btn_close.setVisibility(View.GONE);
        } else {
            btn_close.setVisibility(View.VISIBLE);

        }
        // This link opens a fixed page in WebYsActivity, without a title extra.
        boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(Login.this, WebYsActivity.class);
                webIntent.putExtra("url", "http://pages.example/html/20230210/c135466f-e6dd-4bad-b3c5-6f54ebce319c.html");
                startActivity(webIntent);
            }
        });

        TextView verfiyrequest = findViewById(R.id.req_verifycode);
        verfiyrequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "request for verify code");
                // Checks run in order, network first and then phone format; only a valid number
                // starts the countdown and the request.
                if (!NetWorkStateUtils.isNetworkAvailable(Login.this)) {
                    ToastUtils.show("无网络，请确认网络后重试");
                    return;
                }
                String numberStr = ((EditText) findViewById(R.id.et_phonenumber)).getText().toString();
                boolean mobile = NumberUtils.isMobileNO(numberStr);
                if (mobile) {
                    // The countdown runs 60 000 ms in 1 000 ms steps, about 60 ticks, on the
                    // request button itself; it starts before the request is sent.
                    CountDownTimerUtils timer = new CountDownTimerUtils(verfiyrequest, 60 * 1000, 1000);
                    timer.start();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("phoneId", numberStr);
                        // bindType tells the server whether the code is for plain phone login (1)
                        // or for binding after WeChat (2) or QQ (3).
                        object.put("type", bindType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    NetUtils.postFormData("/api/login/sendMessage", object, new NetUtils.NetCallback() {
                        @Override
                        public void onFail(int code, String message) {
                            if (isFinishing() || isDestroyed()) {
                                Log.e(TAG, "activity state wrong, abort " + code);
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On a failed request, the timer's onFinish is run on the UI
                                    // thread, where the button it was given lives.
                                    timer.onFinish();
                                }
                            });
                        }

                        @Override
                        public void onSuccess(ResponseCommon response) {

                        }
                    });
                } else {
                    // This toast uses the application context instead of the activity.
                    Toast.makeText(MusicianApp.mAppContext, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                }
            }
        });

        TextView login = findViewById(R.id.login_btn);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick");
                // The terms checkbox gates the phone login just as it gates the WeChat and QQ
                // buttons.
                if (cb.isChecked() == false) {
                    ToastUtils.show("请同意服务条款");
                    return;
                }
                String numberStr = ((EditText) findViewById(R.id.et_phonenumber)).getText().toString();
                String verifyCode = ((EditText) findViewById(R.id.et_verify_code)).getText().toString();
                boolean mobile = NumberUtils.isMobileNO(numberStr);
                // A valid number and a non-empty code are both needed; if either is missing, the
                // same combined message is shown.
                if (mobile && !TextUtils.isEmpty(verifyCode)) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("facility", DeviceUtils.getAndroid());
                        object.put("facilityName", DeviceUtils.getPhoneBrand());
                        object.put("loginIp", DeviceUtils.getLocalIPAddress());
                        object.put("code", verifyCode);
                        object.put("phone", numberStr);
                        // id is sent to both endpoints; for a plain code login it is whatever the
                        // field holds, 0 unless a 201 reply set it.
                        object.put("id", id);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    Log.e(TAG, "start post");
                    // The endpoint follows mIsBindPhone, so after a 201 reply this button binds
                    // the phone to the authorized account instead of logging in.
                    NetUtils.postFormData(mIsBindPhone ? "/api/login/phonebinding" :
                            "/api/login/phonecodelogin", object, new NetUtils.NetCallback() {
                        @Override
                        public void onFail(int code, String message) {
                            if (isFinishing() || isDestroyed()) {
                                Log.e(TAG, "activity state wrong, abort " + code);
                                return;
                            }
                            // The toast includes the failure code.
                            Login.this.runOnUiThread(() -> Toast.makeText(Login.this, "登录失败(" + code + ")，请重试", Toast.LENGTH_LONG).show());
                        }

                        @Override
                        public void onSuccess(ResponseCommon response) {
                            NetUtils.parseLoginResult(response, Login.this);
                        }

                    });
                } else {
                    Toast.makeText(Login.this, "请输入正确的手机号和验证码", Toast.LENGTH_LONG).show();
                }
            }
        });


        // The three labels match the bracketed names in the sentence below and are the objects
        // handed back to onSpanClick.
        List<LabelBean> privacyList = new ArrayList<>();

        LabelBean generalBean = new LabelBean();
        LabelBean privacyBean = new LabelBean();
        LabelBean childrenBean = new LabelBean();

        generalBean.setType_desc("用户协议");
        privacyBean.setType_desc("隐私政策");
        childrenBean.setType_desc("儿童隐私政策");

        privacyList.add(generalBean);
        privacyList.add(privacyBean);
        privacyList.add(childrenBean);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("我已阅读并同意《用户协议》和《隐私政策》、《儿童隐私政策》");
        try {
            SpannableString atUserSpan2 = SpanUtils.getAtUserSpan2(MusicianApp.getInstance().getResources().getColor(R.color.login_privacy_name),
                    stringBuilder.toString(), true, new SpanUtils.SpanClickListener<LabelBean>() {
                        @Override
                        public void onSpanClick(LabelBean labelBean) {
                            Bundle bundle = new Bundle();
                            // Clicks dispatch on the label text. The first two look up their page
                            // in appYsMap and fall back to a fixed page when the key is absent;
                            // any other label opens the fixed children's page.
                            if (labelBean.getType_desc().equals("用户协议")) {
                                Intent webIntent = new Intent(Login.this, WebYsActivity.class);
                                webIntent.putExtra("url", MusicianApp.getInstance().appYsMap.getOrDefault("APP_YHXY", "http://pages.example/html/20211124/984ba79e-380d-416b-9f9d-850ca2ec9149.html"));
                                webIntent.putExtra("title", "用户协议");
                                startActivity(webIntent);
                            } else if (labelBean.getType_desc().equals("隐私政策")) {
                                Intent webIntent = new Intent(Login.this, WebYsActivity.class);
                                webIntent.putExtra("url", MusicianApp.getInstance().appYsMap.getOrDefault("APP_YSZC", "http://pages.example/html/20230306/5c01a778-ccf0-42af-b240-5bce187b8e81.html"));
                                webIntent.putExtra("title", "隐私政策");
                                startActivity(webIntent);
                            } else {
                                Intent webIntent = new Intent(Login.this, WebYsActivity.class);
                                webIntent.putExtra("url", "http://pages.example/html/20230210/c135466f-e6dd-4bad-b3c5-6f54ebce319c.html");
                                webIntent.putExtra("title", "儿童保护政策");
                                startActivity(webIntent);
                            }
                        }
                    }, privacyList);
            privacy.setText(atUserSpan2);
            privacy.setMovementMethod(ClickableMovementMethod.getInstance());
            // The TextView itself takes no focus or clicks; taps on the spans are handled through
            // the movement method.
            privacy.setFocusable(false);
            privacy.setClickable(false);
            privacy.setLongClickable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both steps are repeated on every resume, not only in onCreate, so they apply again when
        // the user returns from another screen.
        hideStatusBar();
        MusicianApp.getInstance().setCurrentActivity(this);
    }

    private void hideStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
        // This hides the framework action bar; onCreate hides the support one.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder is null only if onCreate did not reach the bind call.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Releases the Umeng share SDK's resources held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * Shows or hides the third-party controls to match mIsBindPhone and relabels the main button.
     * It is called after a 201 reply, and the else branch restores the normal login look.
     */
    public void refresh2BindPhone() {

        if (mIsBindPhone) {
            wxLogin.setVisibility(View.INVISIBLE);
            qqLogin.setVisibility(View.INVISIBLE);
            switch_other_tips.setVisibility(View.INVISIBLE);
            left_line.setVisibility(View.INVISIBLE);
            right_line.setVisibility(View.INVISIBLE);
            close_tips.setVisibility(View.INVISIBLE);
            login_btn.setText("绑定手机号");
        } else {
            wxLogin.setVisibility(View.VISIBLE);
            qqLogin.setVisibility(View.VISIBLE);
            switch_other_tips.setVisibility(View.VISIBLE);
            left_line.setVisibility(View.VISIBLE);
            right_line.setVisibility(View.VISIBLE);
            close_tips.setVisibility(View.VISIBLE);
            login_btn.setText("立即登录");
        }
    }

    @OnClick({R.id.wx_login, R.id.qq_login})
    public void onClick(View view) {
        Log.e(TAG, "click");
        // Both icons need the terms checkbox. A checked box starts that platform's authorization,
        // whose result arrives in authListener.
        switch (view.getId()) {
            case R.id.wx_login: { // 微信

                if (cb.isChecked() == false) {
                    ToastUtils.show("请同意服务条款");
                    return;
                }
                // The SDK is fetched with the application context, but the activity is passed in
                // to run the authorization.
                UMShareAPI.get(MusicianApp.mAppContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
            }
            break;
            case R.id.qq_login: { //QQ
                if (cb.isChecked() == false) {
                    ToastUtils.show("请同意服务条款");
                    return;
                }
                UMShareAPI.get(MusicianApp.mAppContext).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results coming back from the platform apps are forwarded to UMShareAPI, which needs them
        // to finish an authorization and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
