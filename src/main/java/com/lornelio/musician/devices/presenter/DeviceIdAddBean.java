package com.lornelio.musician.devices.presenter;

/**
 * 设备ID添加结果
 */
public class DeviceIdAddBean extends BookBaseBean {

}
