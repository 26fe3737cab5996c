/*
 * Stand-in for GroupedRecyclerViewAdapter (com.donkingliang:GroupedRecyclerViewAdapter:2.x), which no registry
 * reachable here serves (it was published on JitPack only). Holds only the members the app calls: a
 * RecyclerView.Adapter that lays out each group as an optional header, its children and an optional footer.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    protected Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    /**
     * The flag (the app's caller names it needHeader) adds nothing here: whether a group has a header or footer
     * is answered by hasHeader/hasFooter, and items are always inflated from the layouts the subclass returns.
     */
    public GroupedRecyclerViewAdapter(Context context, boolean flag) {
        this(context);
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += groupSize(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        return place[2];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[2] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, place[0]);
        } else if (place[2] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, place[0]);
        } else {
            onBindChildViewHolder(holder, place[0], place[1]);
        }
    }

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /** {group, child index (or -1), item type} of an adapter position. */
    private int[] locate(int adapterPosition) {
        int position = adapterPosition;
        for (int group = 0; group < getGroupCount(); group++) {
            int size = groupSize(group);
            if (position < size) {
                if (hasHeader(group)) {
                    if (position == 0) {
                        return new int[]{group, -1, TYPE_HEADER};
                    }
                    position--;
                }
                if (position < getChildrenCount(group)) {
                    return new int[]{group, position, TYPE_CHILD};
                }
                return new int[]{group, -1, TYPE_FOOTER};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("no item at position " + adapterPosition);
    }
}
