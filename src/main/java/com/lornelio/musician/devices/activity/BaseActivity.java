/*
 * Base FragmentActivity that gives screens shared setup, teardown and helpers. onCreate binds
 * ButterKnife views, styles the status bar and registers a local exit receiver. If MusicianApp has
 * no user info it starts SplashActivity, otherwise it records this activity as current, and either
 * way it adds the activity to MusicianApp's list; onDestroy releases the binding, the list entry
 * and the receiver. An EXITACTION broadcast sent through LocalBroadcastManager finishes every
 * instance that is still registered, and the class also offers navigation with a slide transition,
 * a soft-keyboard toggle and a getResources override that ignores font scaling.
 */
package com.lornelio.musician.devices.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.splash.SplashActivity;

public class BaseActivity extends FragmentActivity {

    /**
     * Simple name of the concrete subclass, so log lines show which screen wrote them.
     */
    protected String TAG = getClass().getSimpleName();
    protected BaseActivity baseContext = this;

    /**
     * Action of the local broadcast that makes each live BaseActivity finish itself.
     */
    protected final static String EXITACTION = "action.exit";
    /**
     * One receiver per instance; it is registered in onCreate and unregistered in onDestroy, so
     * both must use this same object.
     */
    private ExitReceiver exitReceiver = new ExitReceiver();

    public InputMethodManager imm;

    Unbinder mUnbinder;

    protected void onCreate(Bundle paramBundle) {
        // The Unbinder is kept so onDestroy can release these bindings.
        this.mUnbinder = ButterKnife.bind(this);
        setStatusBar();
        super.onCreate(paramBundle);
        Log.d(TAG,"onCreate");
        registExit();
        //未登录时跳转到启动页
        if (MusicianApp.getInstance().mUserInfo == null) {
            // This activity is not finished here and is still added to the activity list below.
            startActivity(new Intent(MusicianApp.mAppContext, SplashActivity.class));
        } else {
            MusicianApp.getInstance().setCurrentActivity(this);
        }
        MusicianApp.getInstance().addActivity(this);
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBar() {
        // Runs only on API 23 and up, because SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and Context.getColor
        // need it; older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar, and the
            // light flag turns the status bar icons dark.
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.color_23282b));
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bkcolor));

            if (decorView instanceof FrameLayout) {
                // Assumes the decor view's first child is a LinearLayout; any other layout throws
                // ClassCastException.
                LinearLayout mChildView = (LinearLayout) ((FrameLayout) decorView).getChildAt(0);
                //获取状态栏高度
                int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                // Stays 0 when the system dimension is not found, which leaves the spacer view
                // zero height.
                int statusBarHeight = 0;
                if (statusBarHeightId > 0) {
                    statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
                }

                View v = new View(this);
                // Inserting at index 0 puts a spacer as tall as the status bar above the content,
                // filling the area the fullscreen flag exposed; its color comes from
                // getActionBarColor, which subclasses can override.
                mChildView.addView(v, 0);
                // addView without params gives the child the parent's default
                // LinearLayout.LayoutParams, which is why this cast holds.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                lp.height = statusBarHeight;
                v.setLayoutParams(lp);
                v.setBackgroundColor(getActionBarColor());
            }
        }
    }

    /**
     * Default spacer color, a fixed dark grey; override it to change the color.
     */
    public int getActionBarColor() {
        return Color.parseColor("#45494A");
    }

    protected void onResume() {
        super.onResume();
        Log.d(TAG,"onResume");
    }

    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG,"onDestroy");
        if (this.mUnbinder != null) {
            this.mUnbinder.unbind();
        }
        MusicianApp.getInstance().removeActivity(this);
        // Pairs with the registration in registExit, so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(exitReceiver);
    }

    /**
     * 注册广播
     */
    private void registExit() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(EXITACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(exitReceiver, intentFilter);
    }

    /**
     * 关闭当前activity 接收到消息
     */
    class ExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Inner non-static class, so finish() acts on the enclosing activity.
            finish();
        }
    }

    protected void skip(Class<?> clazz, boolean finish) {
        // Starts clazz, finishes this activity if asked, then sets the slide;
        // overridePendingTransition must come after startActivity and finish to apply to that
        // change.
        Intent intent = new Intent(baseContext, clazz);
        startActivity(intent);
        if (finish) baseContext.finish();
        leftOutRightIn(baseContext);
    }

    protected void skip(Class<?> clazz, Bundle data, boolean finish) {
        Intent intent = new Intent(baseContext, clazz);
        // The bundle is nested under the extra "data", so the target reads it with
        // getBundleExtra("data"); a null bundle adds no extra.
        if (data != null) intent.putExtra("data", data);
        startActivity(intent);
        if (finish) baseContext.finish();
        leftOutRightIn(baseContext);
    }

    /**
     * The context must be an Activity; the new screen slides in from the right while the old one
     * slides out to the left.
     */
    public static void leftOutRightIn(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * 显示隐藏键盘
     */
    protected void showKeyboard(boolean show) {
        // Fetched once, then cached in imm.
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }
        if (show) {
            // With no focused view, showSoftInput has no target, so SHOW_FORCED toggling is used
            // instead; hiding does nothing when nothing has focus.
            if (getCurrentFocus() == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(getCurrentFocus(), 0);
            }
        } else {
            if (getCurrentFocus() != null) {
                // HIDE_NOT_ALWAYS does not hide a keyboard first shown with SHOW_FORCED, as the
                // no-focus branch above does.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A fresh defaulted Configuration has fontScale 1.0, and applying it each time resources
        // are fetched keeps text at normal size whatever the system font setting is.
        Configuration config = new Configuration();
        config.setToDefaults();
        // 实现切换字体字号不受影响
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
