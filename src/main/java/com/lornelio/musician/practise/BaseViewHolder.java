/*
 * Caches the child views of one row by id, so repeated getView calls from convert avoid repeated
 * findViewById searches.
 */
package com.lornelio.musician.practise;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseQuickAdapter 的 ViewHolder：按 id 缓存子 View
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // An id not found in the row is stored as null. Because null is also the miss value, that
        // id is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
