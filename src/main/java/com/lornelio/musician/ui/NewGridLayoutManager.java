package com.lornelio.musician.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可开关滚动的 GridLayoutManager
 */
public class NewGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public NewGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
