/*
 * Linearly interpolates each ARGB channel between two colors, using a ratio clamped to 0..1.
 */
package com.lornelio.musician.utils;

import android.graphics.Color;

public class ColorUtil {
    /**
     * 记算渐变的颜色
     * @param color1 开始的颜色
     * @param color2 结束的颜色
     * @param ratio  比例(从开始的颜色变到结束的颜色)
     * @return 渐变的颜色
     */
    public static int computeGradientColor(int color1, int color2, float ratio) {
        // Clamping keeps every channel between its two endpoints, so each result stays within
        // 0..255.
        if (ratio < 0.0f)
            ratio = 0.0f;
        if (ratio > 1.0f)
            ratio = 1.0f;
        int diffA = Color.alpha(color2) - Color.alpha(color1);
        int diffR = Color.red(color2) - Color.red(color1);
        int diffG = Color.green(color2) - Color.green(color1);
        int diffB = Color.blue(color2) - Color.blue(color1);
        // Example: alpha from 0 to 255 at ratio 0.5 gives 0 + 127.5, which Math.round turns into
        // 128.
        int a = Math.round(Color.alpha(color1) + (float) diffA * ratio);
        int r = Math.round(Color.red(color1) + (float) diffR * ratio);
        int g = Math.round(Color.green(color1) + (float) diffG * ratio);
        int b = Math.round(Color.blue(color1) + (float) diffB * ratio);
        return Color.argb(a, r, g, b);
    }
}
