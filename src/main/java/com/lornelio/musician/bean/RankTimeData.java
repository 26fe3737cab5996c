/*
 * A selectable ranking period given by begin and end strings, stored exactly as received.
 */
package com.lornelio.musician.bean;

/**
 * 排行可选时间段（yyyy-MM-dd）
 */
public class RankTimeData {

    private String begin;
    private String end;

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
