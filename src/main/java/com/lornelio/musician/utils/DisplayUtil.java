/*
 * Converts sizes between px, dp and sp using the display metrics of the application instance. It
 * also reads the default display's width and height from the window service. Every method reads
 * the application instance itself, so no context argument is passed in.
 */
package com.lornelio.musician.utils;

import android.content.Context;
import android.view.WindowManager;

import com.lornelio.musician.MusicianApp;

/**
 * 此工具类提供以下功能：
 * px与dp、sp之间的转换
 * 屏幕硬件高宽（分辨率）
 */

public class DisplayUtil {
    public static int px2dip(float pxValue) {
        final float scale = MusicianApp.getInstance().getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating so the result rounds: 44px at density 3.0 gives 14.67 + 0.5 =
        // 15.17, which is cast to 15.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dip2px(float dipValue) {
        final float scale = MusicianApp.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int px2sp(float pxValue) {
        // scaledDensity includes the user's font size setting, so sp results change with that
        // setting while dp results do not.
        final float fontScale = MusicianApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(float spValue) {
        final float fontScale = MusicianApp.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth() {
        // Returns the default display's size in pixels.
        return ((WindowManager) MusicianApp.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight() {
        return ((WindowManager) MusicianApp.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }
}
