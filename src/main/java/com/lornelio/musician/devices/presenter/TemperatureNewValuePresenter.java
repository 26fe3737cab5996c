/*
 * Binds BasePresenter to TemperatureNewValueView and only passes the context to the base
 * constructor.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;

/**
 * 温湿度统计页面的 Presenter
 */
public class TemperatureNewValuePresenter extends BasePresenter<TemperatureNewValueView> {

    public TemperatureNewValuePresenter(Context context) {
        super(context);
    }
}
