package com.lornelio.musician.devices.presenter;

/**
 * 添加设备结果
 */
public class AddCourseBean extends BookBaseBean {

}
