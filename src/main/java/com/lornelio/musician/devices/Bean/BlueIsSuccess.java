/*
 * Holds one deviceId string with a getter and a setter.
 */
package com.lornelio.musician.devices.Bean;

/**
 * 蓝牙配网成功时设备回传的设备信息 {"deviceId":"..."}
 */
public class BlueIsSuccess {

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
