/*
 * Stand-in for Umeng U-Verify one-tap login (com.umeng.umsdk:uverify 2.5.x), which no reachable registry serves;
 * the carrier gateway it asks for the phone number cannot be reached here either. Holds only the members the app
 * calls (splash/BaseUIConfig, splash/CustomXmlConfig, splash/SplashActivity).
 */
package com.umeng.umverify;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * One-tap login with the phone's own number. The carrier gateway is out of reach, so the SIM's number is the
 * Java system property "umverify.phone"; without it there is no mobile network / SIM (code 600008). With it,
 * getLoginToken shows the authorization page (the registered layout, the masked number, the login button and the
 * agreements line); pressing the button with the agreements accepted reports the token
 * "umv-" + Base64(url-safe, no padding, of the number) + "." + a random nonce.
 */
public class UMVerifyHelper {

    private static final String PHONE_PROPERTY = "umverify.phone";

    private static UMVerifyHelper sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final SecureRandom mRandom = new SecureRandom();
    private UMTokenResultListener mTokenListener;
    private UMAuthUIControlClickListener mUIClickListener;
    private UMAuthRegisterXmlConfig mXmlConfig;
    private UMAuthUIConfig mUIConfig;
    private Dialog mAuthPage;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (sInstance == null) {
            sInstance = new UMVerifyHelper();
        }
        sInstance.mTokenListener = listener;
        return sInstance;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        mTokenListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        mUIClickListener = listener;
    }

    /** The app's secret would identify the app to the carrier gateway, which is not reached here. */
    public void setAuthSDKInfo(String secret) {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        mXmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        mXmlConfig = null;
    }

    /** Custom views can only be registered as XML layouts here, so there are none of these to remove. */
    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        mUIConfig = config;
    }

    /** Reads the SIM's number and shows the authorization page on {@code context}, an Activity. */
    public void getLoginToken(final Context context, int timeout) {
        // The timeout argument is never read in this stub, and the page opens as soon as the main
        // thread runs the posted task; the library uses that timeout to limit how long it waits
        // for the carrier to return a token.
        final String phone = System.getProperty(PHONE_PROPERTY);
        mMainHandler.post(() -> {
            if (TextUtils.isEmpty(phone)) {
                reportFailed(ResultCode.CODE_ERROR_NO_MOBILE_NETWORK_FAIL, "移动网络未开启或无SIM卡");
                return;
            }
            reportSuccess(ResultCode.CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null);
            showAuthPage(context, phone);
        });
    }

    /** The stand-in shows no loading indicator after the login button is pressed. */
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        if (mAuthPage != null) {
            mAuthPage.dismiss();
            mAuthPage = null;
        }
    }

    private void showAuthPage(final Context context, final String phone) {
        quitLoginPage();
        UMAuthUIConfig ui = mUIConfig != null ? mUIConfig : new UMAuthUIConfig.Builder().create();
        FrameLayout root = new FrameLayout(context);
        if (mXmlConfig != null) {
            View custom = LayoutInflater.from(context).inflate(mXmlConfig.getLayoutId(), root, false);
            root.addView(custom);
            UMAbstractPnsViewDelegate delegate = mXmlConfig.getDelegate();
            delegate.setRootView(custom);
            delegate.onViewCreated(custom);
        }

        TextView number = new TextView(context);
        number.setText(mask(phone));
        number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ui.getNumberSizeDp());
        number.setTextColor(ui.getNumberColor());
        root.addView(number, place(context, ui.getNumFieldOffsetY(), 180, 0));

        if (!ui.isSloganHidden()) {
            TextView slogan = new TextView(context);
            slogan.setText("本机号码认证服务由运营商提供");
            slogan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            slogan.setTextColor(ui.getPrivacyBaseColor());
            root.addView(slogan, place(context, ui.getSloganOffsetY(), 240, 0));
        }

        final CheckBox privacy = new CheckBox(context);
        privacy.setChecked(ui.getPrivacyState());
        if (ui.getCheckedImgDrawable() != null && ui.getUncheckedImgDrawable() != null) {
            StateListDrawable box = new StateListDrawable();
            box.addState(new int[]{android.R.attr.state_checked}, ui.getCheckedImgDrawable());
            box.addState(new int[0], ui.getUncheckedImgDrawable());
            privacy.setButtonDrawable(box);
        }
        TextView agreements = new TextView(context);
        agreements.setText(agreementsText(context, ui));
        agreements.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        agreements.setTextColor(ui.getPrivacyBaseColor());
        agreements.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout privacyRow = new LinearLayout(context);
        privacyRow.setGravity(Gravity.CENTER_VERTICAL);
        privacyRow.addView(privacy);
        privacyRow.addView(agreements);
        FrameLayout.LayoutParams rowParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        rowParams.bottomMargin = dp(context, 28);
        root.addView(privacyRow, rowParams);

        Button login = new Button(context);
        login.setText(ui.getLogBtnText());
        if (ui.getLogBtnBackgroundDrawable() != null) {
            login.setBackground(ui.getLogBtnBackgroundDrawable());
        }
        int margin = dp(context, ui.getLogBtnMarginLeftAndRight());
        FrameLayout.LayoutParams loginParams = place(context, ui.getLogBtnOffsetY(), 300, 50);
        loginParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        loginParams.leftMargin = margin;
        loginParams.rightMargin = margin;
        root.addView(login, loginParams);
        login.setOnClickListener(v -> {
            if (!privacy.isChecked()) {
                if (mUIClickListener != null) {
                    mUIClickListener.onClick(ResultCode.CODE_ERROR_USER_LOGIN_BTN, context, "{\"isChecked\":false}");
                }
                return;
            }
            // The token here is built from the number itself, so a server could decode it; the
            // library's token carries no number, and the app's server has to exchange it with the
            // vendor's service to learn the number.
            reportSuccess(ResultCode.CODE_SUCCESS, "获取token成功", token(phone));
        });

        Dialog page = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        page.setContentView(root);
        Window window = page.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setStatusBarColor(ui.getStatusBarColor());
        window.getDecorView().setSystemUiVisibility(ui.getStatusBarUIFlag()
                | (ui.isLightColor() ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
        page.setOnCancelListener(d -> {
            mAuthPage = null;
            if (mUIClickListener != null) {
                mUIClickListener.onClick(ResultCode.CODE_ERROR_USER_CANCEL, context, "{}");
            }
            reportFailed(ResultCode.CODE_ERROR_USER_CANCEL, "用户取消登录");
        });
        mAuthPage = page;
        page.show();
    }

    /** "登录即同意《认证服务条款》" followed by the app's agreements, each name a link. */
    private static CharSequence agreementsText(final Context context, UMAuthUIConfig ui) {
        SpannableStringBuilder text = new SpannableStringBuilder("登录即同意");
        text.append(ui.getVendorPrivacyPrefix() + "认证服务条款" + ui.getVendorPrivacySuffix());
        for (int i = 0; i < 3; i++) {
            final String[] privacy = ui.getAppPrivacy(i);
            if (privacy == null) {
                continue;
            }
            text.append(i == 0 ? "和" : "、");
            int start = text.length();
            text.append(privacy[0]);
            final int linkColor = ui.getPrivacyLinkColor();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacy[1])));
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(linkColor);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /** Horizontally centred, offsetDp from the top (defaultDp when the config leaves it at -1). */
    private static FrameLayout.LayoutParams place(Context context, int offsetDp, int defaultDp, int heightDp) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                heightDp > 0 ? dp(context, heightDp) : ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = dp(context, offsetDp >= 0 ? offsetDp : defaultDp);
        return params;
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** 13812341234 → 138****1234 */
    private static String mask(String phone) {
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private String token(String phone) {
        byte[] nonce = new byte[12];
        mRandom.nextBytes(nonce);
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return "umv-" + Base64.encodeToString(phone.getBytes(StandardCharsets.UTF_8), flags)
                + "." + Base64.encodeToString(nonce, flags);
    }

    private void reportSuccess(String code, String msg, String token) {
        if (mTokenListener != null) {
            mTokenListener.onTokenSuccess(json(code, msg, token));
        }
    }

    private void reportFailed(String code, String msg) {
        if (mTokenListener != null) {
            mTokenListener.onTokenFailed(json(code, msg, null));
        }
    }

    private static String json(String code, String msg, String token) {
        try {
            JSONObject object = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) {
                object.put("token", token);
            }
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
