/*
 * Declares the two accessors, city id and city name, that implementers supply.
 */
package com.lornelio.musician.bean;

public interface CityInterface {
    /**获取城市ID*/
    String getCityId();

    /**获取城市名字*/
    String getCityName();
}
