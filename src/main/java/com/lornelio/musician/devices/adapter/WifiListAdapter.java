/*
 * Shows a list of SSID strings, one text row each, and reports the tapped SSID through
 * OnWifiClickListener.
 */
package com.lornelio.musician.devices.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;

import java.util.List;

/**
 * 设备可见的 Wi-Fi 列表，点击某个热点后回调其名称
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.Holder> {

    public interface OnWifiClickListener {
        /**
         * Receives the exact string shown in the tapped row.
         */
        void onWifiClick(String ssid);
    }

    private final Context mContext;
    /**
     * Held by reference and may be null; a null list counts as zero rows.
     */
    private final List<String> mList;
    /**
     * Called on every row tap, so it must be non-null whenever rows exist.
     */
    private final OnWifiClickListener mListener;

    public WifiListAdapter(Context context, List<String> list, OnWifiClickListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_wifi_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String ssid = mList.get(position);
        holder.tvName.setText(ssid);
        // Rebound on each bind so a recycled row reports its current SSID.
        holder.itemView.setOnClickListener(v -> mListener.onWifiClick(ssid));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_wifi_name);
        }
    }
}
