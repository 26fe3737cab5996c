/*
 * Configures the login authorization page to use the custom_login XML layout and a fixed set of UI
 * options on the helper. configAuthPage first removes any earlier XML and view registrations. It
 * then registers the layout with a delegate that wires the switch button to open the Login
 * activity. Finally it applies the UI config with privacy links, sizes, offsets, drawables and
 * screen orientation.
 */
package com.lornelio.musician.splash;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.login.Login;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * 使用自定义 XML 布局的一键登录授权页配置
 */

public class CustomXmlConfig extends BaseUIConfig {

    public  CustomXmlConfig(Activity activity, UMVerifyHelper phoneNumberAuthHelper) {
        super(activity, phoneNumberAuthHelper);

    }

    @Override
    public void configAuthPage() {
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        // Sensor portrait is the default; only on API level 26 does the page follow the
        // orientation of the activity behind it instead.
        int authPageActOrien = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            authPageActOrien = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        mAuthHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_login, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // tv_switch must exist in custom_login, otherwise findViewById returns
                        // null and setting the listener throws.
                        View mSwitchBtn = findViewById(R.id.tv_switch);
                        mSwitchBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Log.e("@@@", "switch login");
                                Intent intent =new Intent(mActivity, Login.class);
                                // Login receives the int extra type with value 2; the
                                // authorization page is not closed in this handler.
                                intent.putExtra("type",2);
                                mActivity.startActivity(intent);
                            }

                        });
                    }
                })
                .build());
        // The first two privacy links come from appYsMap under the keys APP_YHXY and APP_YSZC.
        // getOrDefault falls back to the fixed address only when the key is absent, so a key
        // mapped to null passes null through, and the third link is always fixed. The Y offsets
        // rise from logo 123 through slogan 274, number field 338 and login button 412 to switch
        // 509.
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", MusicianApp.getInstance().appYsMap.getOrDefault("APP_YHXY","http://html.privacy-docs.example/html/user-agreement.html"))
                .setAppPrivacyTwo("《隐私协议》", MusicianApp.getInstance().appYsMap.getOrDefault("APP_YSZC","http://html.privacy-docs.example/html/privacy-policy.html"))
                .setAppPrivacyThree("《儿童隐私政策》", "http://html.privacy-docs.example/html/children-privacy.html")

                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(false)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setLightColor(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setLogoOffsetY(123)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(36)
                .setNumberColor(0xFFFFFFFF)
                .setLogBtnMarginLeftAndRight(15)
                .setSloganOffsetY(274)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(MusicianApp.getInstance().getApplicationContext(),R.mipmap.login_btn_bg))
                .setLogBtnOffsetY(412)
                .setNumFieldOffsetY(338)
                .setSwitchOffsetY(509)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyColor(mActivity.getColor(R.color.login_privacy_text),
                        mActivity.getColor(R.color.login_privacy_name))
                .setCheckedImgDrawable(mActivity.getDrawable(R.mipmap.login_privacy_checked))
                .setUncheckedImgDrawable(mActivity.getDrawable(R.mipmap.login_privacy_uncheck))
                .setScreenOrientation(authPageActOrien)
                .create()
        );
    }
}
