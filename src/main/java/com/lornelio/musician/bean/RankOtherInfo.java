/*
 * One ranking row holding a display name, an avatar reference and a practice duration.
 */
package com.lornelio.musician.bean;

/**
 * 练琴时长排行条目，duration 单位为秒
 */
public class RankOtherInfo {

    private String name;
    private String avatar;
    /**
     * Whole seconds as an int; for example, 3725 is 1 h 2 min 5 s.
     */
    private int duration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
