package com.lornelio.musician.devices.presenter;

/**
 * MVP 中 View 层的标记接口
 */
public interface MvpView {

}
