package com.lornelio.musician.devices.presenter;

/**
 * MVP 中 Model 层的标记接口
 */
public interface MvpModel {

}
