/*
 * Single-field bean; nothing here checks or clamps the stored progress value.
 */
package com.lornelio.musician.bean;

/**
 * 日历中每天的练琴完成进度（0~1）
 */
public class AudioDailyDataCalendar {

    private float progress;

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
