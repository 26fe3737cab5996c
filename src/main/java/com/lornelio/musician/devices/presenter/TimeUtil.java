/*
 * Converts between date strings, Date objects, epoch-millisecond values and human-readable
 * durations, using SimpleDateFormat and Calendar in the JVM default time zone. Every method is
 * static and builds its own formatter or Calendar on each call, so no formatter instance is shared
 * between calls. The pattern fields below are read by many of the methods, and several helpers
 * chain through one another: for example, the month-boundary methods end in parseStringToSeconds,
 * and parseString(String) goes through parseDate. One pair of methods also shares state:
 * BirthdayToAge reads the private year, month and day fields that stringToInt fills in just
 * before.
 */
package com.lornelio.musician.devices.presenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

	/**
	 * These pattern fields are public, static and not final, so assigning a new value changes the
	 * output of every method that reads them, such as parseDate, parseStringTo,
	 * parseStringToSeconds and the month-boundary helpers.
	 */
	public static  String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static  String DEFAULT_DAY_FORMAT = "yyyy-MM-dd";
	public static  String DEFAULT_YEAR_MONTH_FORMAT = "yyyy-MM";
	public static  String DEFAULT_DATE_NO_SEPRATOR_FORMAT = "yyyyMMddHHmmss";
	public static  String DEFAULT_HOUR_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
	public static  String HOUR_MINUTE_FORMAT = "MM月dd日  HH:mm";
	public static  String DEFAULT_DAY_FORMAT_MONTH = "yyyy年MM月dd日";
	public static  String DEFAULT_DAY_FORMAT_SUNDAY = "MM月dd日";
	public static  String HOUR = "HH:mm";
	public static  String HOURss = "HH:mm:ss";

	/**
	 * 字符串转换成Date
	 * @param fmt
	 *            String
	 * @param str
	 *            String
	 * @return Date
	 */
	public static Date parseDate(String fmt, String str) {
		// Any exception from parsing is swallowed and replaced by the current time, so callers
		// cannot tell a failed parse from a real "now" value.
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat(fmt);
		try {
			return dateFormat.parse(str);
		} catch (Exception ex) {
			return new Date();
		}
	}

	/**
	 * Expects the full "yyyy-MM-dd HH:mm:ss" form; a string without the time part fails to parse
	 * and yields the current time.
	 */
	public static Date parseDate(String str) {
		return parseDate(DEFAULT_DATE_FORMAT, str);
	}

	/**
	 * Date转换成字符串
	 * @param fmt
	 *            String
	 * @param date
	 *            Date
	 * @return String
	 */
	public static String parseString(String fmt, Date date) {
		// The pattern is supplied by the caller and compiled on every call; an invalid pattern
		// throws IllegalArgumentException from the SimpleDateFormat constructor.
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat(fmt);
		return dateFormat.format(date);
	}

	/**
	 * Unlike the overloads that take a pattern, this one hard-codes a slash-separated day format,
	 * the same text as DEFAULT_FORMAT.
	 */
	public static String parseString(Date date) {
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		return dateFormat.format(date);
	}

	public static String parseStringNoDay(Date date) {
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat("yyyy-MM");
		return dateFormat.format(date);
	}

	public static String parseStringTo(Date date) {
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat(DEFAULT_DAY_FORMAT);
		return dateFormat.format(date);
	}

	public static String parseStringToMin(Date date) {
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat(DEFAULT_HOUR_MINUTE_FORMAT);
		return dateFormat.format(date);
	}

	public static String parseStringToSeconds(Date date) {
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		return dateFormat.format(date);
	}

	public static String parseStringToHour(Date date) {
		SimpleDateFormat dateFormat;
		dateFormat = new SimpleDateFormat(HOUR);
		return dateFormat.format(date);
	}

	public static final String DEFAULT_FORMAT = "yyyy/MM/dd";

	public static final String YEAR_FORMAT_yyyy = "yyyy";
	public static final String YEAR_FORMAT_HOUR_MIN = "HH小时mm分钟";
	public static final String DEFAULT_FORMAT_POINT = "yyyy.MM.dd";
	public static final String DEFAULT_FORMAT_NO_DAY = "yyyy-MM";
	public static final String DEFAULT_SLASH_FORMAT = "dd/MM/yyyy";
	public static final String DEFAULT_DAY_NO_SEPRATOR = "yyyy.MM.dd";
	public static final String DEFAULT_DAY_NO_SEPRATOR_FORMAT = "yyyyMMdd";

	/**
	 * long转换成String
	 * 
	 * @param date
	 * @return
	 */
	public static String parseString(long date) {
		// The long is taken as milliseconds since the epoch and shown in the default time zone, so
		// the same value can show a different day on devices in other zones.
		SimpleDateFormat sdr = new SimpleDateFormat(DEFAULT_FORMAT);
		Date curTime = new Date(date);
		return sdr.format(curTime);
	}
	public static String parseStringPoint(long date) {
		SimpleDateFormat sdr = new SimpleDateFormat(DEFAULT_FORMAT_POINT);
		Date curTime = new Date(date);
		return sdr.format(curTime);
	}
	/**
	 * long转换成String
	 *
	 * @param date
	 * @return
	 */
	public static String parseHourMin(long date) {
		// This shows the clock hour and minute of the instant, not the length of a duration; a
		// duration passed in as milliseconds would be shifted by the default time-zone offset.
		SimpleDateFormat sdr = new SimpleDateFormat(YEAR_FORMAT_HOUR_MIN);
		Date curTime = new Date(date);
		return sdr.format(curTime);
	}

	/**
	 * long转换成String
	 * 
	 * @param date
	 * @return
	 */
	public static String parseString_yyyy(long date) {
		SimpleDateFormat sdr = new SimpleDateFormat(YEAR_FORMAT_yyyy);
		Date curTime = new Date(date);
		return sdr.format(curTime);
	}

	public static String parseStringToMonth(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_YEAR_MONTH_FORMAT);
		String dateStr = sdf.format(date);
		return dateStr;
	}
	public static String parseString_yyyy_mm_dd(long date) {
		Date curTime = new Date(date);
		SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DAY_FORMAT,Locale.getDefault());
		String dateStr = sdf.format(curTime);
		return dateStr;
	}
	public static String parseString_yyyy_mm(long date) {
		Date curTime = new Date(date);
		SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_YEAR_MONTH_FORMAT);
		String dateStr = sdf.format(curTime);
		return dateStr;
	}

	/**
	 * 字符串转换成 X年X月X日 X时X分
	 * @param date
	 * @return
	 */
	public static String parseString(String date) {
		// Any string that parseDate cannot read comes out as the current time in the
		// year-month-day-hour-minute character form, not as an error.
		Date date1 = parseDate(date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
		String dateStr = sdf.format(date1);
		return dateStr;
	}

	/**
	 * Re-formats through the same pattern that parseDate uses, so a valid input comes back in
	 * normalised form and an invalid one becomes the current time.
	 */
	public static String parseLongString(String date) {
		Date date1 = parseDate(date);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateStr = sdf.format(date1);
		return dateStr;
	}

	/*
	 * * 将时间转换为时间戳
	 */
	public static Long dateToLong (String s) {
		// The result is epoch milliseconds for the given wall-clock time in the default time zone.
		Date date = null;//定义时间类型
		SimpleDateFormat sdf=new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		try {
			date = sdf.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();
	}


	public static Long dateToLongNoHour (String s) {
		Date date = null;//定义时间类型
		SimpleDateFormat sdf=new SimpleDateFormat(DEFAULT_DAY_FORMAT);
		try {
			date = sdf.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();
	}

	/**
	 * Same parse as dateToLong, except the caller picks the pattern.
	 */
	public static Long stringToLong(String str, String formatString) {
		Date date = null;//定义时间类型

		SimpleDateFormat sdf = new SimpleDateFormat(formatString);
		try {
			date = sdf.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();
	}

	public static Long test(String s) {
		Date date = null;//定义时间类型

		// Only the time of day is given, so the parsed Date falls on the epoch day in the default
		// zone; in a UTC+8 zone, "08:00:00" gives 0 and "09:00:00" gives 3600000.
		SimpleDateFormat sdf = new SimpleDateFormat(HOURss);
		try {
			date = sdf.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();
	}
	/*
	 * * 将时间戳转换为时间
	 */
	public static String getDateToString(long time) {

		Date d = new Date(time);
		// The pattern has no year, so a timestamp and the same day one year later give the same
		// text.
		SimpleDateFormat sf = new SimpleDateFormat(HOUR_MINUTE_FORMAT);
		return sf.format(d);
	}

	public static String getDateToStringss(long time) {

		Date d = new Date(time);
		SimpleDateFormat sf = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		return sf.format(d);
	}
	public static String getDateToString(long time, String strDateFormat) {

		Date d = new Date(time);
		SimpleDateFormat sf = new SimpleDateFormat(strDateFormat);
		return sf.format(d);
	}

	/**
	 * 将时间戳转换时间到 分
	 * @param time
	 * @return
	 */
	public static String getDateToStringOrder(long time) {

		Date d = new Date(time);
		SimpleDateFormat sf = new SimpleDateFormat(DEFAULT_HOUR_MINUTE_FORMAT);
		return sf.format(d);
	}
	public static String getDateToStringday(long time) {

		Date d = new Date(time);
		SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
		return sf.format(d);
	}

	/**
	 * 将时间戳转换时间到 小时 分钟
	 * @param time
	 * @return
	 */

	public static String getDateToStringHour(long time) {

		Date d = new Date(time);
		SimpleDateFormat sf = new SimpleDateFormat(HOUR);
		return sf.format(d);
	}

	/**
	 * 将时间字符串（HH:mm:ss 或 mm:ss）转换为秒数
	 *
	 * @param time
	 * @return
	 */
	public static String getSecond(String time) {
		// Both counters start at zero, so any length other than 8 or 5 returns "0".
		long hour = 0L, minute = 0L, second = 0L;
		int hourIndex = 0, minuteIndex = 0;
		// For an 8-character "HH:mm:ss" string, each part is located between the colons;
		// "01:02:03" gives 3600 + 120 + 3 = "3723".
		if (time.length() == 8) {
			hourIndex = time.indexOf(":");
			minuteIndex = time.indexOf(":", hourIndex + 1);
			hour = Integer.parseInt(time.substring(0, hourIndex)) * 3600;
			minute = Integer.parseInt(time.substring(hourIndex + 1, minuteIndex)) * 60;
			second = Integer.parseInt(time.substring(minuteIndex + 1));
		}
		if (time.length() == 5) {
			// For a 5-character string the first two digits are multiplied by 60 and the last two
			// are added, so "05:30" gives 300 + 30 = "330", which reads the string as mm:ss.
			minute = Integer.parseInt(time.substring(time.length() - 2));
			hour = Integer.parseInt(time.substring(0, 2)) * 60;
		}
		return String.valueOf(hour + minute + second);
	}

	/*
	 * 秒数转化为 时:分:秒
	 */
	public static String timeParse(long duration) {
		String time = "" ;

		// Despite their names, these three values are hours, minutes and seconds: 3725 gives 1, 2
		// and 5, so the result is "01:02:05".
		long minute = duration/3600  ;

		long second = duration%3600/60  ;

		long mill = duration%60 ;

		// Each part is padded to two digits only when it is under 10; hours of 100 or more print
		// in full, for example 360000 seconds gives "100:00:00".
		if(minute < 10){

			time += "0"+minute+":" ;

		}else{

			time += minute+":" ;

		}

		if(second < 10){

			time += "0"+second+":" ;

		}else{

			time += second+":" ;

		}

		if(mill < 10){

			time += "0"+mill ;

		}else{

			time += mill ;

		}
		return time;
	}
	public static String calculateTime(int second) {
		String temp = "";
		// Minutes are not folded into hours, so 3700 seconds gives "61:40" and 125 seconds gives
		// "02:05".
		if(second >= 60) {
			int minute = second/60;
			int seconds = second%60;
			if(minute >= 0 && minute < 10) {
				if(seconds >= 0 && seconds < 10) {
					temp = "0" + minute + ":" + "0" + seconds;
				}else {
					temp = "0" + minute + ":"  + seconds;
				}
			}else {
				if(seconds >= 0 && seconds < 10) {
					temp =  minute +":"+"0" + seconds;
				}else {
					temp = minute +":"+"" +  seconds;
				}
			}

		}else if(second < 60){
			// Values under a minute always get the "00:" prefix; 7 gives "00:07" and 45 gives
			// "00:45".
			if(second >= 0 && second < 10) {
				temp = "00:"+"0" + second;
			}else {
				temp = "00:"+"" + second;
			}
		}else {
			temp = "00:00";
		}

		return temp;
	}
	public static String timeParseSecond(long duration) {
		String time = "" ;

		long hour = duration/3600 ;

		long minute = duration%3600/60 ;

		long second = duration%60 ;


		// No padding is applied and no unit follows the seconds: 3725 gives "1h2min5".
		time = hour+"h"+minute+"min"+second ;

		return time;
	}

	public static String timeParseStr(long duration) {
		String time = "" ;

		long hour = duration/3600 ;

		long minute = duration%3600/60 ;

		long second = duration%60 ;


		// Seconds are computed but left out of the text, so 3725 and 3660 both give one hour and
		// one minute.
		time = hour+"小时"+minute+"分钟" ;

		return time;
	}
	public static String showParseStr(long duration) {
		String time = "" ;

		long hour = duration/3600 ;

		long minute = duration%3600/60 ;

		long second = duration%60 ;



		// The hour is shown with minutes and no seconds; under an hour it shows minutes and
		// seconds; under a minute it shows seconds only. For example, 3725 shows "1小时2分钟", 65
		// shows "1分钟5秒" and 5 shows "5秒".
		if(hour == 0){
			if(minute == 0){
				time = second+"秒" ;
			}else {
				time = minute+"分钟"+second+"秒" ;
			}
		}else {
			time = hour+"小时"+minute+"分钟"  ;
		}

		return time;
	}
	public static String showParseStr(int duration) {
		String time = "" ;

		// This overload behaves the same way for int durations, using int arithmetic throughout.
		int hour = duration/3600 ;

		int minute = duration%3600/60 ;

		int second = duration%60 ;



		if(hour == 0){
			if(minute == 0){
				time = second+"秒" ;
			}else {
				time = minute+"分钟"+second+"秒" ;
			}
		}else {
			time = hour+"小时"+minute+"分钟"  ;
		}

		return time;
	}

	public static String formatTime(Long ms) {
		// The unit sizes are 1000, 60000, 3600000 and 86400000 milliseconds; each one is unboxed,
		// so the divisions on the Long input are done as long.
		Integer ss = 1000;
		Integer mi = ss * 60;
		Integer hh = mi * 60;
		Integer dd = hh * 24;

		Long day = ms / dd;
		Long hour = (ms - day * dd) / hh;
		Long minute = (ms - day * dd - hour * hh) / mi;
		Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
		Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

		StringBuffer sb = new StringBuffer();
		// Parts that are zero are left out, and non-zero parts under 10 are padded to two digits:
		// 90061000 ms gives day 1, hour 1 and minute 1, which prints as "01天01小时01分", while
		// anything under one minute returns an empty string.
		if(day > 0) {
			String str = String.valueOf(day);
			sb.append((str.length() < 2 ? "0" + str :str ) + "天");
		}
		if(hour > 0) {
			String str = String.valueOf(hour);

			sb.append((str.length() < 2 ? "0" + str :str ) + "小时");
		}
		if(minute > 0) {
			String str = String.valueOf(minute);

			sb.append((str.length() < 2 ? "0" + str :str ) + "分");
		}
		return sb.toString();
	}
	public static String formatTime(int ms) {
		Integer ss = 1000;
		Integer mi = ss * 60;
		Integer hh = mi * 60;
		Integer dd = hh * 24;

		// This int overload repeats the breakdown in int arithmetic, so inputs are limited to
		// about 24.8 days before the int range runs out.
		int day = (int)(ms / dd);
		int hour = (ms - day * dd) / hh;
		int minute = (ms - day * dd - hour * hh) / mi;
		int second = (ms - day * dd - hour * hh - minute * mi) / ss;
		int milliSecond = (int)(ms - day * dd - hour * hh - minute * mi - second * ss);

		StringBuffer sb = new StringBuffer();
		if(day > 0) {
			String str = String.valueOf(day);
			sb.append((str.length() < 2 ? "0" + str :str ) + "天");
		}
		if(hour > 0) {
			String str = String.valueOf(hour);

			sb.append((str.length() < 2 ? "0" + str :str ) + "小时");
		}
		if(minute > 0) {
			String str = String.valueOf(minute);

			sb.append((str.length() < 2 ? "0" + str :str ) + "分");
		}
		// Unlike the Long overload, seconds are appended here, without padding; 61000 gives
		// "01分1秒".
		if(second > 0) {
			sb.append((second ) + "秒");
		}
		return sb.toString();
	}

	/**
	 * 返回带有周的时间
	 * @param time
	 * @return
	 */
	public static String haveWeekTime(long time) {

		Date d = new Date(time);
		// EEEE prints the full weekday name in the default locale, so the text in parentheses
		// changes language with the device settings.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd (EEEE) HH:mm:ss");
		return sf.format(d);

	}

	public static String haveWeekTimeNoTime(long time) {

		Date d = new Date(time);
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd (EEEE)");
		return sf.format(d);
	}

	/**
	 * 将字符串格式化时间
	 * @param time
	 * @return
	 */
	public static Date strToLong(String time) throws ParseException {
		// Parsing needs the weekday name in the default locale's wording, which is the form
		// haveWeekTime produces; a failure is thrown to the caller as ParseException.
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd (EEEE) HH:mm:ss");
		return sf.parse(time);
	}
	public static String noWeekToWeek(String time) {
		String result = "";
		// Takes the compact 14-digit form and re-formats it with the weekday added; returns null
		// rather than throwing when parsing fails.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = null;
		try{
			date = format.parse(time);
			SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd (EEEE) HH:mm:ss");

			result = format1.format(date);
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return result;
	}
	/**
	 * 获取时间所对应的周
	 *
	 * @param times
	 *            （yyyy-MM-dd）
	 * @return
	 */
	public static String getWeek(String times) {
		int week = 0;
		String weekStr = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		Date date = null;
		try {
			date = sdf.parse(times);
			cal.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Calendar numbers the weekdays from 1 for Sunday to 7 for Saturday. When parsing fails,
		// cal still holds the current time, so the weekday of today is returned.
		week = cal.get(Calendar.DAY_OF_WEEK);
		if(week == 1){
			weekStr = weekStr+"星期日";
		}
		if(week == 2){
			weekStr = weekStr+"星期一";
		}
		if(week == 3){
			weekStr = weekStr+"星期二";
		}
		if(week == 4){
			weekStr = weekStr+"星期三";
		}
		if(week == 5){
			weekStr = weekStr+"星期四";
		}
		if(week == 6){
			weekStr = weekStr+"星期五";
		}
		if(week == 7){
			weekStr = weekStr+"星期六";
		}
		return weekStr;
	}

	/**
	 * 获得当前时间的年
	 *
	 * @return
	 */
	public static int getYear() {
		Calendar d = Calendar.getInstance();
		return d.get(Calendar.YEAR);
	}

	/**
	 * 获得当前时间的月
	 *
	 * @return
	 */
	public static int getMonth() {
		Calendar d = Calendar.getInstance();
		// Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
		return d.get(Calendar.MONTH) + 1;
	}

	/**
	 * 获得当前时间的天
	 *
	 * @return
	 */
	public static int getDay() {
		Calendar d = Calendar.getInstance();
		return d.get(Calendar.DATE);
	}

	/**
	 * 获取系统的时
	 *
	 * @return
	 */
	public static int getHour() {
		Calendar d = Calendar.getInstance();
		return d.get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * 获取系统的分
	 *
	 * @return
	 */
	public static int getMinute() {
		Calendar d = Calendar.getInstance();
		return d.get(Calendar.MINUTE);
	}

	/**
	 * 获取系统的秒
	 *
	 * @return
	 */
	public static int getMill() {
		Calendar d = Calendar.getInstance();
		return d.get(Calendar.SECOND);
	}

	/**
	 * 根据年月得到月份最后一天的时间字符串
	 *
	 * @return
	 */
	public static String getSupportEndDayofMonth(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		// The month argument is taken as 1-based, but Calendar counts months from 0, so this sets
		// the first day of the following month; for month 2 it lands on the first day of March.
		cal.set(Calendar.MONTH, month);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		// Stepping back one day from the first of the next month gives the last day of the
		// requested month at 23:59:59. Month 12 rolls into January of the next year, and stepping
		// back then gives the last day of December.
		cal.add(Calendar.DAY_OF_MONTH, -1);
		return parseStringToSeconds(cal.getTime());
	}

	/**
	 * 根据年月得到月份首天的时间字符串
	 *
	 * @return
	 */
	public static String getSupportStartDayofMonth(int year, int month) {
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, year);
		// As in getSupportEndDayofMonth, this first sets the following month, because month is
		// 1-based and Calendar counts from 0.
		cal.set(Calendar.MONTH, month);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		// Stepping back one month lands on day 1 of the requested month at 00:00:00; month 1 sets
		// February and steps back to January.
		cal.add(Calendar.MONTH, -1);
		return parseStringToSeconds(cal.getTime());
	}

	/**
	 * @param time
	 * @return XX分钟前|XX小时前|XX天前|XX个月前|XX年前
	 * @throws ParseException
	 */
	public static String convertTimeToFormat(String time) throws ParseException {
		SimpleDateFormat sdf=new SimpleDateFormat(DEFAULT_HOUR_MINUTE_FORMAT);
		long oldTime= sdf.parse(time).getTime();
		long curTime=System.currentTimeMillis(); // 系统当前时间
		// The age is the number of whole seconds from the parsed time back to now, and each bucket
		// uses integer division, so 7200 seconds gives "2小时前".
		long time_long=(curTime-oldTime)/1000;
		String time_str="刚刚";
		// A future time makes the difference negative; no branch below accepts a negative value,
		// so the text stays at its initial value.
		if(time_long< 60 && time_long>=0){
			time_str="刚刚";
		}else if(time_long >= 60 && time_long<60*60){
			time_str=time_long/60+"分钟前";
		}else if(time_long>= 60*60 && time_long<60*60*24){
			time_str=time_long/60/60+"小时前";
		}else if(time_long>= 60*60*24 && time_long<60*60*24*30){
			time_str=time_long/60/60/24+"天前";
		}else if(time_long>= 60*60*24*30 && time_long<60*60*24*30*12){
			// A month is counted as 30 days and a year as 360 days, so 400 days shows as 1 year
			// and 40 days as 1 month.
			time_str=time_long/60/60/24/30+"个月前";
		}else if(time_long>= 60*60*24*30*12){
			time_str=time_long/60/60/24/30/12+"年前";
		}
		return time_str;
	}

	/**
	 * @param time
	 * @return XX分钟|XX小时|XX天|XX个月|XX年
	 * @throws ParseException
	 */
	public static String convertTimeToFormat2(String time) throws ParseException {
		SimpleDateFormat sdf=new SimpleDateFormat(DEFAULT_HOUR_MINUTE_FORMAT);
		long oldTime= sdf.parse(time).getTime();
		long curTime=System.currentTimeMillis(); // 系统当前时间
		long time_long=(curTime-oldTime)/1000;
		String time_str="刚刚";
		if(time_long< 60 && time_long>=0){
			time_str="刚刚";
		}else if(time_long >= 60 && time_long<60*60){
			time_str=time_long/60+"分钟";
		}else if(time_long>= 60*60 && time_long<60*60*24){
			time_str=time_long/60/60+"小时";
		}else if(time_long>= 60*60*24 && time_long<60*60*24*30){
			time_str=time_long/60/60/24+"天";
		}else if(time_long>= 60*60*24*30 && time_long<60*60*24*30*12){
			time_str=time_long/60/60/24/30+"个月";
		}else if(time_long>= 60*60*24*30*12){
			time_str=time_long/60/60/24/30/12+"年";
		}
		return time_str;
	}

	/**
	 * @param time
	 * @return XX分钟前|XX小时前|XX天前|XX个月前|XX年前（按给定时间距当前时间计算）
	 * @throws ParseException
	 */
	public static String convertTimeToFormatM(String time) throws ParseException {
		SimpleDateFormat sdf=new SimpleDateFormat(DEFAULT_HOUR_MINUTE_FORMAT);
		long oldTime= sdf.parse(time).getTime();
		long curTime=System.currentTimeMillis(); // 系统当前时间
		// The subtraction is reversed here, so only times in the future fall into the buckets and
		// any past time stays at the initial text.
		long time_long=(oldTime-curTime)/1000;
		String time_str="刚刚";
		if(time_long< 60 && time_long>=0){
			time_str="刚刚";
		}else if(time_long >= 60 && time_long<60*60){
			time_str=time_long/60+"分钟前";
		}else if(time_long>= 60*60 && time_long<60*60*24){
			time_str=time_long/60/60+"小时前";
		}else if(time_long>= 60*60*24 && time_long<60*60*24*30){
			time_str=time_long/60/60/24+"天前";
		}else if(time_long>= 60*60*24*30 && time_long<60*60*24*30*12){
			time_str=time_long/60/60/24/30+"个月前";
		}else if(time_long>= 60*60*24*30*12){
			time_str=time_long/60/60/24/30/12+"年前";
		}
		return time_str;
	}




	public static String getMondayOfThisWeek() {
		SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DAY_FORMAT_MONTH);
		Calendar c = Calendar.getInstance();
		// Sunday (1) is remapped to 7, so weekdays run from Monday = 1 to Sunday = 7, and
		// subtracting day_of_week - 1 days lands on Monday; on a Wednesday, 4 - 1 = 3, so 2 days
		// are taken off.
		int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
		if (day_of_week == 0)
			day_of_week = 7;
		c.add(Calendar.DATE, -day_of_week + 1);
		return sdf.format(c.getTime());
	}

	public static String getSundayOfThisWeek() {
		SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DAY_FORMAT_SUNDAY);
		Calendar c = Calendar.getInstance();
		int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
		if (day_of_week == 0)
			day_of_week = 7;
		// Adding 7 - day_of_week days moves forward to the Sunday that closes the Monday-based
		// week; on a Sunday it adds 0. The pattern here has no year, unlike getMondayOfThisWeek.
		c.add(Calendar.DATE, -day_of_week + 7);
		return sdf.format(c.getTime());
	}

	/**
	 * Shared mutable state written by stringToInt and read right after by BirthdayToAge; the two
	 * calls must run in that order, and concurrent callers see each other's values.
	 */
	private static int year, month, day;

	public static StringBuffer BirthdayToAge(String birthday) {
		// Fills year, month and day from the birthday string; when that string cannot be parsed,
		// the fields keep whatever an earlier call left there.
		stringToInt(birthday, "yyyy-MM-dd");

		Calendar cal = Calendar.getInstance();

		int yearNow = cal.get(Calendar.YEAR);

		int monthNow = cal.get(Calendar.MONTH)+1;

		int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

		// Each part is a plain difference of calendar fields with no borrowing: a birthday in
		// month 10 compared against month 3 gives a negative monthMinus, so the month part is left
		// out.
		int yearMinus = yearNow - year;

		int monthMinus = monthNow - month;

		int dayMonthMinus = dayOfMonthNow - day;

		StringBuffer str = new StringBuffer();

		if (yearMinus > 0) {

			str.append(yearMinus + "年");

		}
		if (monthMinus > 0){

			str.append(monthMinus + "月");

		}
		// The day count is only added when no whole year has passed and the day difference is not
		// negative.
		if ((yearMinus <= 0 && dayMonthMinus >= 0)) {

			str.append(dayMonthMinus + "天");

		}

		return str;
	}

	private static Date stringToDate(String str, String datePatter) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(datePatter);
			Date datetime = sdf.parse(str);
			return datetime;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Calendar.setTime throws on a null date, so a parse failure is caught by the empty catch
	 * before any field is assigned.
	 */
	private static void stringToInt(String str, String datePatter) {
		try {
			Calendar calendar = Calendar.getInstance();
			Date date = stringToDate(str, datePatter);
			calendar.setTime(date);
			if (date != null) {
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH) + 1;
				day = calendar.get(Calendar.DAY_OF_MONTH);
			}
		} catch (Exception e) {
		}
	}
	//上一天
	public static String getSpecifiedDayBefore(String specifiedDay) {
		Calendar c = Calendar.getInstance();
		Date date = null;
		try {
			// The string must use the Chinese year-month-day form of DEFAULT_DAY_FORMAT_MONTH.
			date = new SimpleDateFormat(DEFAULT_DAY_FORMAT_MONTH).parse(specifiedDay);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		c.setTime(date);
		int day = c.get(Calendar.DATE);
		// The default Calendar is lenient, so setting day 0 rolls back to the last day of the
		// previous month instead of failing.
		c.set(Calendar.DATE, day - 1);

		String dayBefore = new SimpleDateFormat(DEFAULT_DAY_FORMAT_MONTH).format(c.getTime());
		return dayBefore;
	}

	//上一天
	public static String getSpecifiedDayBeforeLine(String specifiedDay) {
		Calendar c = Calendar.getInstance();
		Date date = null;
		try {
			date = new SimpleDateFormat(DEFAULT_DAY_FORMAT_MONTH).parse(specifiedDay);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		c.setTime(date);
		int day = c.get(Calendar.DATE);
		c.set(Calendar.DATE, day - 1);

		// Parses the Chinese year-month-day form but returns the dash-separated yyyy-MM-dd form.
		String dayBefore = new SimpleDateFormat(DEFAULT_DAY_FORMAT).format(c.getTime());
		return dayBefore;
	}

	public static String getSpecifiedDayBeforeLine2(String specifiedDay) {
		Calendar c = Calendar.getInstance();
		Date date = null;
		try {
			// Both input and output use the dash-separated yyyy-MM-dd form.
			date = new SimpleDateFormat(DEFAULT_DAY_FORMAT).parse(specifiedDay);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		c.setTime(date);
		int day = c.get(Calendar.DATE);
		c.set(Calendar.DATE, day - 1);

		String dayBefore = new SimpleDateFormat(DEFAULT_DAY_FORMAT).format(c.getTime());
		return dayBefore;
	}

	//下一天
	public static String getSpecifiedDayAfter(String specifiedDay) {
		Calendar c = Calendar.getInstance();
		Date date = null;
		try {
			date = new SimpleDateFormat(DEFAULT_DAY_FORMAT_MONTH).parse(specifiedDay);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		c.setTime(date);
		int day = c.get(Calendar.DATE);
		// Leniency rolls day 32 (or day 29, 30 or 31 past the month's end) into the first day of
		// the next month.
		c.set(Calendar.DATE, day + 1);

		String dayAfter = new SimpleDateFormat(DEFAULT_DAY_FORMAT_MONTH).format(c.getTime());
		return dayAfter;
	}
	//下一天
	public static String getSpecifiedDayAfterLine(String specifiedDay) {
		Calendar c = Calendar.getInstance();
		Date date = null;
		try {
			date = new SimpleDateFormat(DEFAULT_DAY_FORMAT_MONTH).parse(specifiedDay);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		c.setTime(date);
		int day = c.get(Calendar.DATE);
		c.set(Calendar.DATE, day + 1);

		// Input uses the Chinese form and output uses the dash-separated form, as in
		// getSpecifiedDayBeforeLine.
		String dayAfter = new SimpleDateFormat(DEFAULT_DAY_FORMAT).format(c.getTime());
		return dayAfter;
	}

	//下一天
	public static String getSpecifiedDayAfterLine2(String specifiedDay) {
		Calendar c = Calendar.getInstance();
		Date date = null;
		try {
			// Dash-separated form in and out.
			date = new SimpleDateFormat(DEFAULT_DAY_FORMAT).parse(specifiedDay);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		c.setTime(date);
		int day = c.get(Calendar.DATE);
		c.set(Calendar.DATE, day + 1);

		String dayAfter = new SimpleDateFormat(DEFAULT_DAY_FORMAT).format(c.getTime());
		return dayAfter;
	}
	//含今天在内的七天区间的起始日
	public static String before7Day() {
		SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DAY_FORMAT_MONTH);
		Calendar c = Calendar.getInstance();
		// Today counts as the first of the seven days, so only six days are taken off.
		c.add(Calendar.DATE, -1*(7-1));
		return sdf.format(c.getTime());
	}
	//含今天在内的七天区间的结束日
	public static String after7Day() {
		SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_DAY_FORMAT_MONTH);
		Calendar c = Calendar.getInstance();
		// Moves six days forward, so today plus the six days after it make up the seven days.
		c.add(Calendar.DATE, 1*(7-1));
		return sdf.format(c.getTime());
	}

	/**
	 * 接口日期 yyyy-MM-dd 转显示日期 yyyy.MM.dd，无法解析时原样返回
	 */
	public static String formatDate(String date) {
		// A null input gives an empty string, not null.
		if (date == null) {
			return "";
		}
		try {
			// Input is trimmed before parsing; SimpleDateFormat.parse(String) stops after a
			// matching prefix, so trailing text is ignored, and on failure the original untrimmed
			// string is returned.
			Date d = new SimpleDateFormat(DEFAULT_DAY_FORMAT, Locale.CHINA).parse(date.trim());
			return new SimpleDateFormat(DEFAULT_FORMAT_POINT, Locale.CHINA).format(d);
		} catch (ParseException e) {
			return date;
		}
	}

	/**
	 * 显示日期 yyyy.MM.dd 转接口日期 yyyy-MM-dd，无法解析时原样返回
	 */
	public static String formatDateYmd(String date) {
		// This is the reverse of formatDate, with the same rules on null input, trimming and
		// falling back to the input.
		if (date == null) {
			return "";
		}
		try {
			Date d = new SimpleDateFormat(DEFAULT_FORMAT_POINT, Locale.CHINA).parse(date.trim());
			return new SimpleDateFormat(DEFAULT_DAY_FORMAT, Locale.CHINA).format(d);
		} catch (ParseException e) {
			return date;
		}
	}

	/**
	 * 当前时间戳（毫秒）
	 */
	public static long gettimechuo() {
		// Wall-clock epoch milliseconds; the value can jump when the device clock is changed.
		return System.currentTimeMillis();
	}
}
