/*
 * Pairs a temperature reading and a humidity reading, each held as a DeviceTem, with plain
 * accessors that do no null checks.
 */
package com.lornelio.musician.bean;

/**
 * 设备-温湿度实体
 */
public class DeviceTemperature {

    private DeviceTem temperature;
    private DeviceTem humidity;

    public DeviceTem getTemperature() {
        return temperature;
    }

    public void setTemperature(DeviceTem temperature) {
        this.temperature = temperature;
    }

    public DeviceTem getHumidity() {
        return humidity;
    }

    public void setHumidity(DeviceTem humidity) {
        this.humidity = humidity;
    }
}
