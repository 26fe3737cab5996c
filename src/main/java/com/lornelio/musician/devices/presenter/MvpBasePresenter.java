package com.lornelio.musician.devices.presenter;

import android.content.Context;

/**
 * Presenter 基类：持有 Context 与绑定的 View
 */
public abstract class MvpBasePresenter<V extends MvpView> {

    private Context context;
    private V view;

    public MvpBasePresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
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
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
