/*
 * Gives RecyclerView a single-layout adapter. Every row is inflated from the one layout id passed
 * to the constructor, wrapped in a BaseViewHolder, and handed with its data item to the subclass's
 * convert. A row tap is reported through an optional OnItemClickListener with the row's current
 * adapter position.
 */
package com.lornelio.musician.practise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 单一布局列表的通用 Adapter：子类只需在 convert 中绑定数据
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private final int mLayoutResId;
    /**
     * The caller's list is kept by reference, not copied. Changes to it appear on the next bind,
     * but the caller must notify the adapter of them.
     */
    protected List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data;
    }

    protected abstract void convert(K helper, T item);

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        // The new holder is always a plain BaseViewHolder cast to K, so K must be BaseViewHolder
        // itself for the cast to hold at runtime.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, so it follows
            // rows that have moved since binding. A NO_POSITION result, as for a row being
            // removed, is ignored, as is a tap with no listener set.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, pos);
            }
        });
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
