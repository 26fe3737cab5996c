/*
 * One practice evaluation record. It turns its stored seconds into a display string and its total
 * score into a trophy icon resource.
 */
package com.lornelio.musician.bean;

import com.lornelio.musician.R;

/**
 * 奖杯记录（一次练琴测评）
 */
public class TrophyRecord {

    private String createTime;
    private String endTime;
    private int duration;
    private String bookName;
    private String musicName;
    private int totalNumber;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Duration has a setter but no getter, and is read only through getDisplayDuration.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getDisplayDuration() {
        // Splits the seconds into minutes and seconds and pads each to two digits. For example,
        // 125 gives "时长：02:05" and 600 gives "时长：10:00"; minutes of 100 or more print in full.
        int min = duration / 60;
        int second = duration % 60;
        return "时长：" + (min > 0 && min < 10 ? ("0" + min) : min == 0 ? "00" : min) +
                ":" + (second > 0 && second < 10 ? ("0" + second) : second == 0 ? "00" : second);
    }

    /**
     * 按总分取奖杯图标，无奖杯返回 -1
     */
    public int getTropyhByScore() {
        // Bands are checked from the top: 95 and up is gold, 86 to 94 silver, 80 to 85 copper. So
        // 90 gives silver and 79 gives -1, which callers must treat as no icon.
        int score = totalNumber;
        if (score >= 95) {
            return R.mipmap.score_gold;
        } else if (score >= 86) {
            return R.mipmap.score_silver;
        } else if (score >= 80) {
            return R.mipmap.score_copper;
        } else {
            return -1;
        }
    }
}
