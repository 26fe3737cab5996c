/*
 * Settings screen that sends each row to another screen, opens web pages for the privacy policy
 * and user agreement, and logs the user out after confirmation. All clicks reach onClick through
 * the binding class. Most rows call skip with an activity class, the two policy rows start
 * WebYsActivity with url and title extras, and logout goes through a ConfirmDialog. Logout clears
 * stored and in-memory login data before starting the splash screen.
 */
package com.lornelio.musician.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.dialog.ConfirmDialog;
import com.lornelio.musician.record.WebYsActivity;
import com.lornelio.musician.splash.SplashActivity;
import com.lornelio.musician.utils.StorageUtils;

public class SettingActivity extends BaseActivity {

    /**
     * Row views kept as fields; tv_ts, back and logout are bound for clicks only.
     */
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_cancellation)
    TextView tvCancellation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setting the layout before super.onCreate means base-class setup already sees these
        // views.
        setContentView(R.layout.activity_setting);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.tv_about, R.id.tv_feedback, R.id.tv_bind, R.id.tv_cancellation, R.id.tv_ts,
            R.id.tv_privacy_policy, R.id.btn_logout, R.id.tv_user_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_about:
                skip(OurActivity.class, false);
                break;
            case R.id.tv_feedback:
                skip(OpinionActivity.class, false);

                break;
            case R.id.tv_bind:
                skip(AccountActivity.class, false);

                break;
            case R.id.tv_ts:
                skip(TsActivity.class, false);

                break;
            case R.id.tv_cancellation:
                skip(LogOffActivity.class, false);

                break;
            case R.id.tv_privacy_policy:
                // The URL comes from appYsMap under APP_YSZC when that key is present, else from a
                // fixed default; the log line always prints the default, not necessarily the URL
                // opened.
                Intent privacy = new Intent(this, WebYsActivity.class);
                privacy.putExtra("url", MusicianApp.getInstance().appYsMap.
                        getOrDefault("APP_YSZC", "http://html.vendor.example/html/20230306/5c01a778-ccf0-42af-b240-5bce187b8e81.html"));
                privacy.putExtra("title", "隐私政策");
                startActivity(privacy);
                Log.e("url", "http://html.vendor.example/html/20230306/5c01a778-ccf0-42af-b240-5bce187b8e81.html");
                break;
            case R.id.tv_user_agreement:
                // Same pattern as the privacy row, keyed by APP_YHXY.
                Intent intent = new Intent(this, WebYsActivity.class);
                intent.putExtra("url", MusicianApp.getInstance().appYsMap.
                        getOrDefault("APP_YHXY", "http://html.vendor.example/html/20211124/984ba79e-380d-416b-9f9d-850ca2ec9149.html"));
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                Log.e("url", "http://html.vendor.example/html/20211124/984ba79e-380d-416b-9f9d-850ca2ec9149.html");
                break;
            case R.id.btn_logout:
                // 1.弹出一个弹框， 问是否要退出当前账号？
                ConfirmDialog confirmDialog = new ConfirmDialog("确定退出当前账号吗？", new ConfirmDialog.CallBack() {
                    @Override
                    public boolean ok() {
                        // 2.执行登出接口，全局登出
                        MusicianApp.getInstance().isActive = false;
                        // The active flag is turned off first, then stored auth data, in-memory
                        // login info and the logout call are cleared, all before the splash screen
                        // starts.
                        StorageUtils.cleanAuthInfo();
                        MusicianApp.getInstance().resetLoginInfo();
                        MusicianApp.logout(SettingActivity.this);

                        // 3. 跳转到启动页
                        Intent intent = new Intent(SettingActivity.this, SplashActivity.class);
                        startActivity(intent);
                        return true;
                    }
                });
                // The tag string identifies this dialog in the fragment manager.
                confirmDialog.show(getSupportFragmentManager(), "退出登录");
                break;

        }
    }
}
