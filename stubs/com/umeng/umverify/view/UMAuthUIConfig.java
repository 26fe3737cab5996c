/*
 * Stand-in for Umeng U-Verify one-tap login (com.umeng.umsdk:uverify 2.5.x), which no reachable registry serves;
 * the carrier gateway it asks for the phone number cannot be reached here either. Holds only the members the app
 * calls (splash/BaseUIConfig, splash/CustomXmlConfig, splash/SplashActivity).
 */
package com.umeng.umverify.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * Look of the authorization page: masked number, slogan, login button, agreements line and status bar.
 * The stand-in page has no navigation bar, logo, "switch account" button or agreement web page of its own,
 * so the settings for those are accepted and have nothing to act on.
 */
public class UMAuthUIConfig {

    private final String[][] mAppPrivacy = new String[3][];
    private boolean mPrivacyState;
    private String mVendorPrivacyPrefix = "《";
    private String mVendorPrivacySuffix = "》";
    private int mPrivacyBaseColor = Color.GRAY;
    private int mPrivacyLinkColor = Color.BLUE;
    private Drawable mCheckedImgDrawable;
    private Drawable mUncheckedImgDrawable;
    private boolean mSloganHidden;
    private int mSloganOffsetY = -1;
    private boolean mLightColor;
    private int mStatusBarColor = Color.TRANSPARENT;
    private int mStatusBarUIFlag;
    private int mNumFieldOffsetY = -1;
    private int mNumberSizeDp = 24;
    private int mNumberColor = Color.BLACK;
    private int mLogBtnOffsetY = -1;
    private int mLogBtnMarginLeftAndRight = 28;
    private String mLogBtnText = "本机号码一键登录";
    private Drawable mLogBtnBackgroundDrawable;

    /** Name and link of the app's agreement i (0..2), or null. */
    public String[] getAppPrivacy(int i) {
        return mAppPrivacy[i];
    }

    public boolean getPrivacyState() {
        return mPrivacyState;
    }

    public String getVendorPrivacyPrefix() {
        return mVendorPrivacyPrefix;
    }

    public String getVendorPrivacySuffix() {
        return mVendorPrivacySuffix;
    }

    public int getPrivacyBaseColor() {
        return mPrivacyBaseColor;
    }

    public int getPrivacyLinkColor() {
        return mPrivacyLinkColor;
    }

    public Drawable getCheckedImgDrawable() {
        return mCheckedImgDrawable;
    }

    public Drawable getUncheckedImgDrawable() {
        return mUncheckedImgDrawable;
    }

    public boolean isSloganHidden() {
        return mSloganHidden;
    }

    /** Offset from the top in dp, or -1 for the default place. */
    public int getSloganOffsetY() {
        return mSloganOffsetY;
    }

    public boolean isLightColor() {
        return mLightColor;
    }

    public int getStatusBarColor() {
        return mStatusBarColor;
    }

    public int getStatusBarUIFlag() {
        return mStatusBarUIFlag;
    }

    /** Offset from the top in dp, or -1 for the default place. */
    public int getNumFieldOffsetY() {
        return mNumFieldOffsetY;
    }

    public int getNumberSizeDp() {
        return mNumberSizeDp;
    }

    public int getNumberColor() {
        return mNumberColor;
    }

    /** Offset from the top in dp, or -1 for the default place. */
    public int getLogBtnOffsetY() {
        return mLogBtnOffsetY;
    }

    public int getLogBtnMarginLeftAndRight() {
        return mLogBtnMarginLeftAndRight;
    }

    public String getLogBtnText() {
        return mLogBtnText;
    }

    public Drawable getLogBtnBackgroundDrawable() {
        return mLogBtnBackgroundDrawable;
    }

    public static class Builder {

        private final UMAuthUIConfig c = new UMAuthUIConfig();

        public Builder setAppPrivacyOne(String name, String url) {
            c.mAppPrivacy[0] = new String[]{name, url};
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            c.mAppPrivacy[1] = new String[]{name, url};
            return this;
        }

        public Builder setAppPrivacyThree(String name, String url) {
            c.mAppPrivacy[2] = new String[]{name, url};
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            c.mPrivacyState = checked;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            c.mVendorPrivacyPrefix = prefix;
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            c.mVendorPrivacySuffix = suffix;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            c.mPrivacyBaseColor = baseColor;
            c.mPrivacyLinkColor = linkColor;
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable drawable) {
            c.mCheckedImgDrawable = drawable;
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable drawable) {
            c.mUncheckedImgDrawable = drawable;
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            c.mSloganHidden = hidden;
            return this;
        }

        public Builder setSloganOffsetY(int offsetDp) {
            c.mSloganOffsetY = offsetDp;
            return this;
        }

        public Builder setLightColor(boolean lightColor) {
            c.mLightColor = lightColor;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            c.mStatusBarColor = color;
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            c.mStatusBarUIFlag = flag;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetDp) {
            c.mNumFieldOffsetY = offsetDp;
            return this;
        }

        public Builder setNumberSizeDp(int sizeDp) {
            c.mNumberSizeDp = sizeDp;
            return this;
        }

        public Builder setNumberColor(int color) {
            c.mNumberColor = color;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetDp) {
            c.mLogBtnOffsetY = offsetDp;
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int marginDp) {
            c.mLogBtnMarginLeftAndRight = marginDp;
            return this;
        }

        public Builder setLogBtnText(String text) {
            c.mLogBtnText = text;
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            c.mLogBtnBackgroundDrawable = drawable;
            return this;
        }

        // Parts the stand-in page does not have (see the class comment).

        public Builder setNavHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoOffsetY(int offsetDp) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return this;
        }

        public Builder setSwitchOffsetY(int offsetDp) {
            return this;
        }

        public Builder setWebNavTextSizeDp(int sizeDp) {
            return this;
        }

        /** The page is a dialog over the calling activity, which keeps its own orientation. */
        public Builder setScreenOrientation(int orientation) {
            return this;
        }

        public UMAuthUIConfig create() {
            return c;
        }
    }
}
