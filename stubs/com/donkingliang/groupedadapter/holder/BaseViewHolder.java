/*
 * Stand-in for GroupedRecyclerViewAdapter (com.donkingliang:GroupedRecyclerViewAdapter:2.x), which no registry
 * reachable here serves (it was published on JitPack only). Holds only the members the app calls.
 */
package com.donkingliang.groupedadapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = itemView.findViewById(viewId);
        textView.setText(text);
    }
}
