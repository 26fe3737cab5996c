/*
 * Groups the nested DataBean, a single entry with an id and a name that it exposes through
 * CityInterface. The outer class itself holds no data.
 */
package com.lornelio.musician.bean;

/**
 * 省市区地址
 * /api/syspublic/city/{parentId}/subset 返回的条目列表，每项为 DataBean
 */
public class AddressProvincesBean {

    public static class DataBean implements CityInterface {
        private String cityId;
        private String cityName;

        @Override
        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        @Override
        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
