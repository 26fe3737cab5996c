/*
 * Holds one reading series: whole-number week and month averages plus a list of hourly entries,
 * each pairing an hour with a decimal value.
 */
package com.lornelio.musician.bean;

import java.util.List;

/**
 * 设备温度/湿度：周平均、月平均和当天每小时的数值
 */
public class DeviceTem {

    private int week;
    private int month;
    private List<DeviceTemDay> day;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public List<DeviceTemDay> getDay() {
        return day;
    }

    public void setDay(List<DeviceTemDay> day) {
        this.day = day;
    }

    public static class DeviceTemDay {
        private int hour;
        /**
         * var is a double while the week and month figures are ints, so hourly readings keep their
         * fractional part.
         */
        private double var;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public double getVar() {
            return var;
        }

        public void setVar(double var) {
            this.var = var;
        }
    }
}
