/*
 * Holds only a generic callback that delivers one request result.
 */
package com.lornelio.musician.devices.presenter;

/**
 * 网络请求结果回调
 */
public class HttpUtils {

    public interface OnHttpResultListener<T> {
        void onResult(T result);
    }
}
