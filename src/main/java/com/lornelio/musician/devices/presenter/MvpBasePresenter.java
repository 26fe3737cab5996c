/*
 * Presenter base class that holds the view between attachView and detachView. Outside that span
 * getView returns null, so callers check it before use.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;

/**
 * Presenter 基类：持有绑定的 View
 */
public abstract class MvpBasePresenter<V extends MvpView> {

    private V view;

    public MvpBasePresenter(Context context) {
    }

    /**
     * 绑定 View
     */
    public void attachView(V view) {
        this.view = view;
    }

    /**
     * 解绑 View
     */
    public void detachView() {
        // Drops the reference so the presenter does not keep a destroyed view alive.
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
