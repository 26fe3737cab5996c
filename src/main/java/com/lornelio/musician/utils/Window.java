package com.lornelio.musician.utils;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class Window {

    /**
     * 屏幕宽度（px）
     */
    public static int getWith() {
        // getWith keeps its name as it stands; like the methods below, it only delegates to
        // DisplayUtil.
        return DisplayUtil.getScreenWidth();
    }

    /**
     * 屏幕高度（px）
     */
    public static int getHeight() {
        return DisplayUtil.getScreenHeight();
    }

    /**
     * dp 转 px
     */
    public static int toPx(float dp) {
        // Rounding and the density used are DisplayUtil's own; this class adds no conversion of
        // its own.
        return DisplayUtil.dip2px(dp);
    }

    /**
     * px 转 dp
     */
    public static int toDp(int px) {
        return DisplayUtil.px2dip(px);
    }
}
