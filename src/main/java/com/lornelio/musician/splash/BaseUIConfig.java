/*
 * Base for login authorization page configurations: it holds the helper, the activity and that
 * activity's application context, and offers helpers that subclasses call while building their
 * page. The static init factory picks the concrete subclass. updateScreenSize stores the current
 * screen size in dp in two shared fields for layout math. release detaches both listeners and both
 * kinds of registered custom configuration from the helper, while onResume does nothing here, so a
 * subclass overrides it when it needs work on resume.
 */
package com.lornelio.musician.splash;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornelio.musician.R;
import com.lornelio.musician.utils.AppUtils;
import com.umeng.umverify.UMVerifyHelper;

/**
 * 接口UI配置基类
 */

abstract public class BaseUIConfig implements AuthPageConfig {

    public UMVerifyHelper mAuthHelper;
    public Activity mActivity;
    public Context mContext;

    public int mScreenWidthDp;
    public int mScreenHeightDp;

    /**
     * Always builds a CustomXmlConfig, so switching to another page layout means changing this
     * factory.
     */
    static public AuthPageConfig init(Activity activity, UMVerifyHelper helper) {
        return new CustomXmlConfig(activity, helper);
    }

    public BaseUIConfig(Activity activity, UMVerifyHelper helper) {
        mActivity = activity;
        // Views built in initSwitchView are created with this application context, not with the
        // activity.
        mContext = activity.getApplicationContext();
        mAuthHelper = helper;
    }

    /**
     * 授权页其他登录方式切换按钮
     * 50dp高度，顶部外边距为 bottomOffsetInDP dp，水平居中，13sp字号，黑色字体
     */
    protected View initSwitchView(int bottomOffsetInDP) {
        TextView mSwitchBtn = new TextView(mContext);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(mContext, 50));

        lp.setMargins(0, AppUtils.dp2px(mContext, bottomOffsetInDP), 0, 0);
        // The horizontal centering rule and the top margin only take effect when the returned view
        // is added to a RelativeLayout parent.
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mSwitchBtn.setText(R.string.login_switch);
        mSwitchBtn.setTextColor(Color.BLACK);
        mSwitchBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mSwitchBtn.setLayoutParams(lp);
        return mSwitchBtn;
    }

    /**
     * The dialogWidth argument is matched against ActivityInfo orientation constants. Landscape
     * values swap the measured width and height in dp, portrait values keep them, and any other
     * value falls back to the display's current rotation. For example, if the phone measures 360
     * by 780 dp and dialogWidth is SCREEN_ORIENTATION_LANDSCAPE, mScreenWidthDp becomes 780 and
     * mScreenHeightDp becomes 360.
     */
    protected void updateScreenSize(int dialogWidth) {
        int screenHeightDp = AppUtils.px2dp(mContext, AppUtils.getPhoneHeightPixels(mContext));
        int screenWidthDp = AppUtils.px2dp(mContext, AppUtils.getPhoneWidthPixels(mContext));

        int orientation = mActivity.getWindowManager().getDefaultDisplay().getRotation();

        // SCREEN_ORIENTATION_BEHIND defers to the orientation the activity itself requested, which
        // then goes through the same switch.
        if (dialogWidth == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            dialogWidth = mActivity.getRequestedOrientation();
        }
        switch (dialogWidth) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                orientation = Surface.ROTATION_90;
                break;

            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                orientation = Surface.ROTATION_180;
                break;
        }

        switch (orientation) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                mScreenWidthDp = screenHeightDp;
                mScreenHeightDp = screenWidthDp;
                break;

            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                mScreenWidthDp = screenWidthDp;
                mScreenHeightDp = screenHeightDp;
                break;
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void release() {
        // Clears both listeners and removes the view and XML registrations; configAuthPage in the
        // subclass also removes both registrations before it registers again.
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }
}
