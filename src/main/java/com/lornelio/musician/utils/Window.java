package com.lornelio.musician.utils;

import android.util.DisplayMetrics;

import com.lornelio.musician.MusicianApp;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class Window {

    private static DisplayMetrics metrics() {
        return MusicianApp.mAppContext.getResources().getDisplayMetrics();
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getWith() {
        return metrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getHeight() {
        return metrics().heightPixels;
    }

    /**
     * dp 转 px
     */
    public static int toPx(float dp) {
        return (int) (dp * metrics().density + 0.5f);
    }

    /**
     * px 转 dp
     */
    public static int toDp(int px) {
        return (int) (px / metrics().density + 0.5f);
    }
}
