package com.lornelio.musician.devices.presenter;

/**
 * 设备接口返回结果的基类：调用方只关心请求成功返回，不读取其中的 code、message
 */
public class BookBaseBean {

}
