/*
 * Drives app start-up. It first loads remote config into MusicianApp.appYsMap, then either asks
 * for privacy consent or continues. With a stored access token it fetches user info through
 * NetUtils.getUserInfoSerial. Otherwise it opens the one-tap phone login page through
 * UMVerifyHelper, exchanges the returned token for credentials at the login endpoint, and falls
 * back to the code-based Login activity when one-tap cannot be used. Network and SDK callbacks
 * post back to the UI thread before touching views, and a static weak reference tracks which
 * splash instance owns the open login page.
 */
package com.lornelio.musician.splash;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.databinding.ActivitySplashBinding;
import com.lornelio.musician.databinding.DialogPrivacyBinding;
import com.lornelio.musician.login.Login;
import com.lornelio.musician.record.WebYsActivity;
import com.lornelio.musician.utils.DeviceUtils;
import com.lornelio.musician.utils.DisplayUtil;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.umeng.umverify.ResultCode;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import java.lang.ref.WeakReference;

/**
 * 启动页：首次启动的隐私政策确认 → 已登录则拉取用户信息进入首页，未登录则本机号码一键登录
 */
public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";

    private static final int LOGIN_TOKEN_TIMEOUT = 5000;

    /*正在展示一键登录页的启动页，在别处登录进入首页或再次进入启动页时关闭它*/
    private static WeakReference<SplashActivity> sOneTapSplash;

    private ActivitySplashBinding binding;
    private Dialog mPrivacyDialog;
    /**
     * Created only in oneTapLogin; it stays null on the privacy-declined and stored-login paths,
     * which is why onDestroy checks it.
     */
    private UMVerifyHelper mAuthHelper;
    /**
     * Set right after mAuthHelper in oneTapLogin; onResume forwards to it only once it exists.
     */
    private AuthPageConfig mUIConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        MusicianApp.getInstance().setCurrentActivity(this);
        loadAppConfig();
    }

    /** The remote config (appYsMap: the agreement and guide pages), once per start; the start goes on once it answered or failed. */
    private void loadAppConfig() {
        NetUtils.getFormData("/api/syspublic/config", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                // Every top-level key of the data object is copied as a string into appYsMap,
                // replacing any earlier value for the same key. The privacy dialog later looks up
                // APP_YHXY and APP_YSZC there and uses its built-in pages when a key is absent.
                JSONObject pages = JSONObject.parseObject(responseCommon.getData());
                for (String key : pages.keySet()) {
                    MusicianApp.getInstance().appYsMap.put(key, pages.getString(key));
                }
                // goOn may show a dialog, so it is posted to the UI thread instead of running
                // inside the network callback.
                runOnUiThread(SplashActivity.this::goOn);
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "config fail " + code + " " + msg);
                // A failed config request does not block start-up; the dialog links then use their
                // built-in pages.
                runOnUiThread(SplashActivity.this::goOn);
            }
        });
    }

    private void goOn() {
        // The config request can finish after the user has left the splash, so nothing more is
        // shown on a finishing or destroyed activity.
        if (isFinishing() || isDestroyed()) {
            Log.e(TAG, "activity state wrong, abort");
            return;
        }
        if (MusicianApp.getInstance().isPrivacyAgreed()) {
            start();
        } else {
            showPrivacyDialog();
        }
    }

    private void start() {
        // Only a non-empty access token is checked here. Whether that login is still accepted is
        // decided by the user-info request.
        if (MusicianApp.sAuthResult != null && !TextUtils.isEmpty(MusicianApp.sAuthResult.getAccessToken())) {
            Log.e(TAG, "login stored, getUserInfoSerial");
            // This splash will not show the one-tap page, so any older splash still showing it is
            // closed first.
            closeOneTapSplash();
            NetUtils.getUserInfoSerial(this);
        } else {
            oneTapLogin();
        }
    }

    private void showPrivacyDialog() {
        DialogPrivacyBinding privacyBinding = DialogPrivacyBinding.inflate(getLayoutInflater());
        // Kept in a field so the button handlers and onDestroy can dismiss it.
        mPrivacyDialog = new Dialog(this);
        mPrivacyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mPrivacyDialog.setContentView(privacyBinding.getRoot());
        // Back presses and outside taps cannot skip consent; only the confirm and decline buttons
        // close the dialog.
        mPrivacyDialog.setCancelable(false);
        if (mPrivacyDialog.getWindow() != null) {
            mPrivacyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width leaves 48 dp of the screen unused, converted through DisplayUtil.dip2px; the
            // height wraps the content.
            mPrivacyDialog.getWindow().setLayout(DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(48), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        privacyBinding.tvTitle.setText("用户协议与隐私政策");
        privacyBinding.tvInfo.setText("欢迎使用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读《用户协议》和《隐私政策》，"
                + "了解我们为提供设备连接、练琴记录、演奏测评、消息推送等服务而收集、使用个人信息的规则。");
        privacyBinding.tvSub.setText("您可以随时在“我的-设置”中查看上述协议");
        privacyBinding.tvAgree.setText("我已阅读并同意");
        privacyBinding.tvUser.setText("《用户协议》");
        privacyBinding.tvPrivacy.setText("《隐私政策》");
        privacyBinding.btnConfirm.setText("同意并继续");
        privacyBinding.tvCancel.setText("不同意");

        privacyBinding.tvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(SplashActivity.this, WebYsActivity.class);
                // Uses the agreement page that loadAppConfig stored under this key, and the
                // built-in page if there is none.
                webIntent.putExtra("url", MusicianApp.getInstance().appYsMap.getOrDefault("APP_YHXY", "http://pages.example/html/20211124/984ba79e-380d-416b-9f9d-850ca2ec9149.html"));
                webIntent.putExtra("title", "用户协议");
                startActivity(webIntent);
            }
        });
        privacyBinding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent webIntent = new Intent(SplashActivity.this, WebYsActivity.class);
                webIntent.putExtra("url", MusicianApp.getInstance().appYsMap.getOrDefault("APP_YSZC", "http://pages.example/html/20230306/5c01a778-ccf0-42af-b240-5bce187b8e81.html"));
                webIntent.putExtra("title", "隐私政策");
                startActivity(webIntent);
            }
        });
        privacyBinding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checkboxes must be ticked. Otherwise a toast asks for them and consent is
                // not recorded.
                if (!privacyBinding.cbUser.isChecked() || !privacyBinding.cbPrivacy.isChecked()) {
                    ToastUtils.show("请阅读并勾选用户协议和隐私政策");
                    return;
                }
                MusicianApp.getInstance().agreePrivacy();
                mPrivacyDialog.dismiss();
                start();
            }
        });
        privacyBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrivacyDialog.dismiss();
                // Declining finishes the splash without recording consent.
                finish();
            }
        });
        mPrivacyDialog.show();
    }

    /**
     * 本机号码一键登录
     */
    private void oneTapLogin() {
        // Both listener callbacks post to the UI thread before acting. The success callback
        // reports the auth page being shown as well as the final token.
        mAuthHelper = UMVerifyHelper.getInstance(this, new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onTokenResult(ret);
                    }
                });
            }

            @Override
            public void onTokenFailed(String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onTokenFail(ret);
                    }
                });
            }
        });
        mAuthHelper.setAuthSDKInfo(MusicianApp.getInstance().getMetaData("UMVERIFY_SECRET"));
        // The auth page look is configured before getLoginToken opens it.
        mUIConfig = BaseUIConfig.init(this, mAuthHelper);
        mUIConfig.configAuthPage();
        // Recorded as the owner of the login page before the request, so a later splash's
        // onDestroy check or closeOneTapSplash can find this page.
        sOneTapSplash = new WeakReference<>(this);
        mAuthHelper.getLoginToken(this, LOGIN_TOKEN_TIMEOUT);
    }

    private void onTokenResult(String ret) {
        Log.e(TAG, "onTokenSuccess:" + ret);
        if (isFinishing() || isDestroyed()) {
            Log.e(TAG, "activity state wrong, abort");
            return;
        }
        UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
        // An unparsable success result is ignored, and the login page stays as it is.
        if (tokenRet == null) {
            return;
        }
        // A page-shown result is only logged. Only CODE_SUCCESS carries a token to exchange, and
        // other codes on this path are ignored.
        if (ResultCode.CODE_START_AUTHPAGE_SUCCESS.equals(tokenRet.getCode())) {
            Log.e(TAG, "auth page shown");
        } else if (ResultCode.CODE_SUCCESS.equals(tokenRet.getCode())) {
            loginWithToken(tokenRet.getToken());
        }
    }

    private void onTokenFail(String ret) {
        Log.e(TAG, "onTokenFailed:" + ret);
        if (isFinishing() || isDestroyed()) {
            Log.e(TAG, "activity state wrong, abort");
            return;
        }
        UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
        // The login page is closed before the outcome is decided, whichever branch follows.
        mAuthHelper.quitLoginPage();
        // A null parse result is treated like any non-cancel failure and falls through to the
        // Login activity.
        if (tokenRet != null && ResultCode.CODE_ERROR_USER_CANCEL.equals(tokenRet.getCode())) {
            //用户退出一键登录页
            finish();
            return;
        }
        //无法一键登录（无SIM卡、无移动网络等），改用验证码登录
        startActivity(new Intent(this, Login.class));
        finish();
    }

    private void loginWithToken(String token) {
        JSONObject object = new JSONObject();
        object.put("token", token);
        object.put("facility", DeviceUtils.getAndroid());
        object.put("facilityName", DeviceUtils.getPhoneBrand());
        object.put("loginIp", DeviceUtils.getLocalIPAddress());
        NetUtils.postFormData("/api/login/umverifylogin", object, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                // Success is judged by whether parseLoginResult put a different object into
                // MusicianApp.sAuthResult. A null result or the same reference as before means no
                // new login, so only the loading indicator is hidden and the page stays open for
                // another try.
                LoginVerifyResult before = MusicianApp.sAuthResult;
                NetUtils.parseLoginResult(response, SplashActivity.this);
                boolean loggedIn = MusicianApp.sAuthResult != null && MusicianApp.sAuthResult != before;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAuthHelper.hideLoginLoading();
                        if (loggedIn) {
                            mAuthHelper.quitLoginPage();
                        }
                    }
                });
            }

            @Override
            public void onFail(int code, String message) {
                // The splash may have closed while the request was in flight; then the loading
                // indicator and toast are not touched.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort " + code);
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAuthHelper.hideLoginLoading();
                        ToastUtils.show("登录失败(" + code + ")，请重试");
                    }
                });
            }
        });
    }

    /**
     * 关闭之前还停留在一键登录页的启动页（登录进入首页时）
     */
    public static void closeOneTapSplash() {
        // Takes and clears the static reference, so a second call, or a call when no one-tap
        // splash exists, does nothing. The old splash's login page is quit here before that splash
        // is finished.
        SplashActivity old = sOneTapSplash == null ? null : sOneTapSplash.get();
        sOneTapSplash = null;
        if (old != null) {
            old.mAuthHelper.quitLoginPage();
            old.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mUIConfig exists only after oneTapLogin, so on the privacy and stored-login paths
        // nothing is forwarded.
        if (mUIConfig != null) {
            mUIConfig.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog if the splash is destroyed while it is still open, so its window
        // does not outlive the activity.
        if (mPrivacyDialog != null && mPrivacyDialog.isShowing()) {
            mPrivacyDialog.dismiss();
        }
        //一键登录页若已交给新的启动页则不再处理
        if (mAuthHelper != null && (sOneTapSplash == null || sOneTapSplash.get() == this)) {
            mAuthHelper.quitLoginPage();
            mUIConfig.release();
            sOneTapSplash = null;
        }
    }
}
