/*
 * Holds one day value as a public string, read and written directly.
 */
package com.lornelio.musician.bean;

/**
 * 日期实体
 */
public class CalendarBean {
    public String day;
}
