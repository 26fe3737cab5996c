/*
 * A click guard shared across the process through static state. A click counts as a repeat only
 * when it is on the same view id as the last accepted click and comes within 1000 ms of it.
 */
package com.lornelio.musician.utils;

/**
 * 防止同一个按钮被快速重复点击
 */
public class ButtonTime {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    private static int lastViewId = -1;

    /**
     * @param viewId 被点击控件的 id
     * @return 同一控件在间隔时间内再次点击时返回 true
     */
    public static synchronized boolean isFastDoubleClick(int viewId) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A negative gap is never a repeat. Repeats do not update the stored time, so the window
        // always runs from the last accepted click.
        if (lastViewId == viewId && timeD >= 0 && timeD < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }
}
