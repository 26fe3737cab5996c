/*
 * View contract that adds one callback delivering a TemNewValueBean to the screen.
 */
package com.lornelio.musician.devices.presenter;

import com.lornelio.musician.devices.Bean.TemNewValueBean;

/**
 * 温湿度统计页面
 */
public interface TemperatureNewValueView extends BaseView {

    void onTemNewValueBeanResult(TemNewValueBean data);
}
