package com.lornelio.musician.devices.presenter;

/**
 * 设备绑定成功结果
 */
public class EnjoyMineAddDeviceSucceBean extends BookBaseBean {

}
