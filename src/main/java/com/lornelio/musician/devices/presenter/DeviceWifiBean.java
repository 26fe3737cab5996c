package com.lornelio.musician.devices.presenter;

/**
 * 设备配网添加结果
 */
public class DeviceWifiBean extends BookBaseBean {

}
