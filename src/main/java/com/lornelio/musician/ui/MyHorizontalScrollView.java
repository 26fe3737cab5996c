/*
 * HorizontalScrollView that forwards each onScrollChanged call to one optional listener after the
 * base class has handled it. Setting a new listener replaces the old one, and null turns
 * forwarding off.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 可监听滚动位置的 HorizontalScrollView
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    private OnScrollListener onScrollListener;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        /**
         * Receives the new and previous scroll offsets in pixels, exactly as passed to
         * onScrollChanged.
         */
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
