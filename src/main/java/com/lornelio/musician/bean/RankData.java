/*
 * Groups a single day string with month and week lists of RankTimeData.
 */
package com.lornelio.musician.bean;

import java.util.List;

public class RankData {
    private String day;
    /**
     * The setters keep the caller's list reference and the getters return it as is, or null if it
     * was never set.
     */
    private List<RankTimeData> month;
    private List<RankTimeData> week;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public List<RankTimeData> getMonth() {
        return month;
    }

    public void setMonth(List<RankTimeData> month) {
        this.month = month;
    }

    public List<RankTimeData> getWeek() {
        return week;
    }

    public void setWeek(List<RankTimeData> week) {
        this.week = week;
    }
}
