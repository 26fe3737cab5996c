/*
 * Converts dates between the display form, the API date form and server timestamps, using a new
 * SimpleDateFormat for each call. parseServerTime parses server timestamps, and formatServerTime
 * reformats them into the pattern each public getter names. Unparseable input is returned
 * unchanged rather than failing. Display dates go through displayToServer, which substitutes
 * today's date when the input is empty.
 */
package com.lornelio.musician.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式转换
 * 界面显示日期: yyyy.M.d；接口日期: yyyy-MM-dd；
 * 服务端时间: yyyy-MM-ddTHH:mm:ss
 */
public class MyDateUtils {

    private static final String DISPLAY_DATE = "yyyy.M.d";
    private static final String SERVER_DATE = "yyyy-MM-dd";
    /**
     * This pattern uses a space separator, so a 'T' in server text is swapped for a space before
     * parsing.
     */
    private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * A fresh formatter per call means no SimpleDateFormat instance, which is not thread-safe, is
     * shared between threads.
     */
    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing rejects out-of-range fields such as month 13 or day 32 instead of rolling
        // them into the next year or month.
        format.setLenient(false);
        return format;
    }

    /**
     * 解析服务端时间，失败返回 null
     */
    private static Date parseServerTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // DateFormat.parse stops at the end of the pattern, so trailing text such as
            // fractional seconds is ignored. A date without a time fails and gives null.
            return format(SERVER_TIME).parse(time.replace('T', ' '));
        } catch (ParseException e) {
            return null;
        }
    }

    private static String formatServerTime(String time, String pattern) {
        if (time == null) {
            return "";
        }
        Date date = parseServerTime(time);
        // Null gives an empty string; empty or unparseable text is returned as it came.
        return date == null ? time : format(pattern).format(date);
    }

    private static String displayToServer(String displayDate) {
        if (TextUtils.isEmpty(displayDate)) {
            return getTodayDateStr();
        }
        try {
            Date date = format(DISPLAY_DATE).parse(displayDate.trim());
            // Single-digit month and day are padded here, so month 3 and day 5 become 03 and 05.
            return format(SERVER_DATE).format(date);
        } catch (ParseException e) {
            // Unparseable input passes through unchanged, still in display form.
            return displayDate;
        }
    }

    /**
     * 显示日期 yyyy.M.d 转接口日期 yyyy-MM-dd
     */
    public static String displayDate2Standdate(String displayDate) {
        return displayToServer(displayDate);
    }

    /**
     * 显示日期 yyyy.M.d 转接口日期 yyyy-MM-dd
     */
    public static String getServerFormateDateFromDisp(String displayDate) {
        return displayToServer(displayDate);
    }

    /**
     * 今天的显示日期 yyyy.M.d
     */
    public static String getTodayDisplayStr() {
        return format(DISPLAY_DATE).format(new Date());
    }

    /**
     * 今天的接口日期 yyyy-MM-dd
     */
    public static String getTodayDateStr() {
        return format(SERVER_DATE).format(new Date());
    }

    /**
     * 年月日（月份从 1 开始）转接口日期 yyyy-MM-dd
     */
    public static String getDateStr(int year, int month, int day) {
        // There is no range check; values are only zero-padded, so month 13 stays 13.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * 年月日字符串（月份从 1 开始）转 yyyy-MM-dd
     */
    public static String getDateStr(String year, String month, String day) {
        // Each part that str2int cannot parse becomes 0, so three bad strings give 0000-00-00.
        return getDateStr(StringUtils.str2int(year), StringUtils.str2int(month), StringUtils.str2int(day));
    }

    /**
     * 服务端时间取时分 HH:mm
     */
    public static String getTimeStr(String serverTime) {
        return formatServerTime(serverTime, "HH:mm");
    }

    /**
     * 服务端时间转 yyyy-MM-dd HH:mm
     */
    public static String getDayTimeStr(String serverTime) {
        return formatServerTime(serverTime, "yyyy-MM-dd HH:mm");
    }

    /**
     * 服务端时间取日期 yyyy-MM-dd
     */
    public static String getDayStrFromFullServerTime(String serverTime) {
        return formatServerTime(serverTime, SERVER_DATE);
    }

    /**
     * 服务端时间转 yyyy年MM月dd日
     */
    public static String getChineseDaytimeStr(String serverTime) {
        return formatServerTime(serverTime, "yyyy年MM月dd日");
    }

    /**
     * 服务端时间转 yyyy.MM.dd
     */
    public static String getDayStrDotSplit(String serverTime) {
        return formatServerTime(serverTime, "yyyy.MM.dd");
    }

    /**
     * 生日 yyyy-MM-dd 是否有效：能解析且不晚于今天
     */
    public static boolean isAvaiableBirthday(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return false;
        }
        try {
            Date date = format(SERVER_DATE).parse(birthday.trim());
            Calendar today = Calendar.getInstance();
            // Moving "today" to its last millisecond lets a birthday equal to today pass, since
            // the parsed date sits at midnight.
            today.set(Calendar.HOUR_OF_DAY, 23);
            today.set(Calendar.MINUTE, 59);
            today.set(Calendar.SECOND, 59);
            today.set(Calendar.MILLISECOND, 999);
            return !date.after(today.getTime());
        } catch (ParseException e) {
            return false;
        }
    }
}
