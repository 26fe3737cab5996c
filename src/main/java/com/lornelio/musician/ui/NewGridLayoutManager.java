/*
 * A grid layout manager that passes the span count, orientation and reverse-layout flag to
 * GridLayoutManager and adds no behaviour of its own.
 */
package com.lornelio.musician.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 练琴页书籍列表的 GridLayoutManager
 */
public class NewGridLayoutManager extends GridLayoutManager {

    public NewGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
