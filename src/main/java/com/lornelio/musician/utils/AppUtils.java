/*
 * Converts sizes between dp and pixels using the context's display density. It also reads the
 * default display's pixel width and height through the window service.
 */
package com.lornelio.musician.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class AppUtils {

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If the density cannot be read, for example because the context is null, the input is
            // returned truncated, as if the density were 1.
            return (int) dpValue;
        }
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: at density
        // 2.0, 10.3dp gives 20.6 + 0.5 = 21.1, which is cast to 21.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变。
     *
     * @param pxValue
     * @return
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        // The same rounding is applied in reverse: 21px at density 2.0 gives 10.5 + 0.5 = 11.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获得屏幕的宽度
     *
     * @param context
     * @return
     */
    public static int getPhoneWidthPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        // Without a window manager the metrics keep their freshly constructed values, so the int
        // field read below stays 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metric);
        }
        return metric.widthPixels;
    }

    /**
     * 获得屏幕的高度
     *
     * @param context
     * @return
     */
    public static int getPhoneHeightPixels(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metric = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metric);
        }
        return metric.heightPixels;
    }
}
