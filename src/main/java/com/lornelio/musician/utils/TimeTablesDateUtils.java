/*
 * Builds and shifts java.util.Calendar dates by day, taking months numbered from 1 and converting
 * them to Calendar's months numbered from 0.
 */
package com.lornelio.musician.utils;

import java.util.Calendar;

public class TimeTablesDateUtils {

    /**
     * 根据年、月、日创建日历对象
     */
    public static Calendar setCalendar(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so monthOfYear 12 becomes 11. The time of day is left at the
        // moment of the call.
        calendar.set(year, monthOfYear - 1, dayOfMonth);
        return calendar;
    }

    /**
     * 获取明天
     */
    public static Calendar getAfterDay(Calendar calendar) {
        // Changes and returns the same instance. Calendar is lenient by default, so day 31 plus 1
        // rolls over to day 1 of the next month.
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.get(Calendar.DAY_OF_MONTH) + 1);
        return calendar;
    }

    /**
     * 获取昨天
     */
    public static Calendar getBefore(Calendar calendar) {
        // Also changes the caller's calendar. Day 1 minus 1 becomes day 0, which resolves to the
        // last day of the previous month.
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.get(Calendar.DAY_OF_MONTH) - 1);
        return calendar;
    }

}
