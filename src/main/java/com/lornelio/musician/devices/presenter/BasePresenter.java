/*
 * Presenter base tied to a BaseView type; it passes its Context straight to MvpBasePresenter and
 * adds nothing else.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;

/**
 * view 和 model 的代理者
 */

public abstract class BasePresenter<V extends BaseView> extends MvpBasePresenter<V> {

    public BasePresenter(Context context) {
        super(context);
    }
}
