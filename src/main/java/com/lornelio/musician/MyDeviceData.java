/*
 * Keeps both device groups as raw JSON text; nothing in this class parses them into objects.
 */
package com.lornelio.musician;

/**
 * /api/device/list/ 的返回：我的设备和共享给我的设备，均为 DeviceDetail 数组的 JSON 文本
 */
public class MyDeviceData {

    private String my;
    private String shares;

    public String getMy() {
        return my;
    }

    public void setMy(String my) {
        this.my = my;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }
}
