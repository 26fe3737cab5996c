/*
 * A process-wide click guard that ignores which view was clicked. Any click within 1000 ms of the
 * last accepted one counts as a repeat.
 */
package com.lornelio.musician.utils;

/**
 * 防止快速重复点击
 */
public class CheckDoubleClick {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * @return 距上次有效点击不足间隔时间时返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A negative gap is not a repeat, and repeats do not restart the window.
        if (timeD >= 0 && timeD < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
