/*
 * Response model with an integer code and a DataBean payload of temperature and humidity figures.
 * The payload holds an untyped tem value, week, month and year summaries of temperature and
 * humidity as strings, and a list of ThListBean readings, each with a device id, temperature,
 * humidity and an upday string. All three classes are plain getter and setter holders with no
 * conversion or validation, so absent values stay null, or 0.0 for the doubles.
 */
package com.lornelio.musician.devices.Bean;

import java.util.List;

public class TemNewValueBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so an instance needs no enclosing TemNewValueBean.
     */
    public static class DataBean {

        /**
         * Typed as Object so any value type fits; callers must check its runtime type before
         * casting.
         */
        private Object tem;
        /**
         * Summary values are Strings, not numbers, and must be parsed before any arithmetic.
         */
        private String weekTem;
        private String monthTem;
        private String yearTem;
        private String weekHum;
        private String monthHum;
        private String yearHum;
        /**
         * Null when no list was set; the setter stores the given list reference, not a copy.
         */
        private List<ThListBean> thList;

        public String getWeekTem() {
            return weekTem;
        }

        public void setWeekTem(String weekTem) {
            this.weekTem = weekTem;
        }

        public String getMonthTem() {
            return monthTem;
        }

        public void setMonthTem(String monthTem) {
            this.monthTem = monthTem;
        }

        public String getYearTem() {
            return yearTem;
        }

        public void setYearTem(String yearTem) {
            this.yearTem = yearTem;
        }

        public String getWeekHum() {
            return weekHum;
        }

        public void setWeekHum(String weekHum) {
            this.weekHum = weekHum;
        }

        public String getMonthHum() {
            return monthHum;
        }

        public void setMonthHum(String monthHum) {
            this.monthHum = monthHum;
        }

        public String getYearHum() {
            return yearHum;
        }

        public void setYearHum(String yearHum) {
            this.yearHum = yearHum;
        }

        public Object getTem() {
            return tem;
        }

        public void setTem(Object tem) {
            this.tem = tem;
        }


        public List<ThListBean> getThList() {
            return thList;
        }

        public void setThList(List<ThListBean> thList) {
            this.thList = thList;
        }


        /**
         * Also static, so it can be created without an enclosing DataBean.
         */
        public static class ThListBean {

            private String deviceId;
            /**
             * Primitive doubles: an unset value reads as 0.0, which looks the same as a real zero
             * reading.
             */
            private double temperature;
            private double humidity;
            /**
             * Kept as a raw String; nothing here parses it.
             */
            private String upday;

            public double getTemperature() {
                return temperature;
            }

            public void setTemperature(double temperature) {
                this.temperature = temperature;
            }

            public double getHumidity() {
                return humidity;
            }

            public void setHumidity(double humidity) {
                this.humidity = humidity;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getUpday() {
                return upday;
            }

            public void setUpday(String upday) {
                this.upday = upday;
            }
        }
    }
}
