/*
 * Activity base class for MVP screens. onCreate asks the subclass for a presenter and a view and
 * attaches them; onDestroy detaches the view, so the presenter stops referencing this activity.
 */
package com.lornelio.musician.devices.presenter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * MVP Activity 基类：在 onCreate 中创建 Presenter 并绑定 View，在 onDestroy 中解绑
 */
public abstract class MvpActivity<P extends MvpBasePresenter, V extends MvpView> extends AppCompatActivity {

    private P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must be ready to build both objects here, because this runs right after
        // super.onCreate.
        presenter = bindPresenter();
        V view = bindView();
        // If either is null nothing is attached, and the presenter's getView returns null.
        if (presenter != null && view != null) {
            presenter.attachView(view);
        }
    }

    /**
     * 创建 Presenter
     */
    public abstract P bindPresenter();

    /**
     * 创建 View
     */
    public abstract V bindView();

    /**
     * Null before onCreate or when bindPresenter returned null.
     */
    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
