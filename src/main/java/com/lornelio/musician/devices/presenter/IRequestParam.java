package com.lornelio.musician.devices.presenter;

/**
 * 网络请求参数
 */
public interface IRequestParam {

    /**
     * 编码为 key1=value1&key2=value2 形式
     */
    String encode();
}
