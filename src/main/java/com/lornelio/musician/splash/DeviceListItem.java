/*
 * Holds one entry of a device list; only its numeric id is kept.
 */
package com.lornelio.musician.splash;

/**
 * /api/device/v2/names 列表项，第一个为默认设备
 */
public class DeviceListItem {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
