/*
 * Renders a list of points-exchange orders, one inflated row per JfOrderDetail, and opens
 * OrderActivity for the tapped order. onCreateViewHolder inflates a row and Holder caches its
 * views once. onBindViewHolder then fills those views from the list entry, decoding two JSON
 * product strings from the order along the way. The list is held by reference, so changes to it
 * appear only after the owner notifies the adapter.
 */
package com.lornelio.musician.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.JfOrderDetail;
import com.lornelio.musician.bean.RewardPointDetail;
import com.lornelio.musician.other.OrderActivity;

import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.Holder>{
    private final String TAG="OrderHistoryAdapter";
    private final FragmentActivity mActivity;
    private final List<JfOrderDetail> mList;

    public OrderHistoryAdapter(FragmentActivity activity, List<JfOrderDetail> list) {

        mActivity = activity;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves adding the view to RecyclerView.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_orderhistory, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final JfOrderDetail jfOrderDetail = mList.get(position);
        // The title comes from the order's JSON product string, which fastjson decodes into a
        // RewardPointDetail.
        RewardPointDetail rewardPointDetail =
                JSONObject.parseObject(jfOrderDetail.getProductInfoForJson(), RewardPointDetail.class);
        int jfOrderStatus = jfOrderDetail.getJfOrderStatus();
        String shipped = "已发货";
        // Status 1 shows the pending label. Any other status starts from the shipped label, and
        // each later check overwrites it, so the last match wins: a company with an empty number
        // shows only the company, and a number alone shows only the number.
        if (jfOrderStatus == 1) {
            holder.tvKd.setText("待发货");
        } else {
            holder.tvKd.setText("已发货");
            if (jfOrderDetail.getLogisticsCompany() != null && !TextUtils.isEmpty(jfOrderDetail.getLogisticsCompany())) {
                holder.tvKd.setText(jfOrderDetail.getLogisticsCompany());
            }
            if (jfOrderDetail.getLogisticsDocumentNumber() != null && !TextUtils.isEmpty(jfOrderDetail.getLogisticsDocumentNumber())) {
                holder.tvKd.setText(jfOrderDetail.getLogisticsDocumentNumber());
            }
            // Both known: show "company: number"
            if (jfOrderDetail.getLogisticsDocumentNumber() != null && !TextUtils.isEmpty(jfOrderDetail.getLogisticsDocumentNumber())
                    && jfOrderDetail.getLogisticsCompany() != null && !TextUtils.isEmpty(jfOrderDetail.getLogisticsCompany())) {
                holder.tvKd.setText(jfOrderDetail.getLogisticsCompany() + ": " + jfOrderDetail.getLogisticsDocumentNumber());
            }
        }
        holder.tvOrderJf.setText(jfOrderDetail.getJfOrderNumber() + "积分");
        holder.tvOrderZt.setText(rewardPointDetail.getJfProductTitle());
        // The same status drives this second label: 1 shows the exchange-success text, and any
        // other value shows the text held in shipped.
        holder.tvOrderZt2.setText(jfOrderStatus == 1 ? "兑换成功" : shipped);
        holder.tvOrderNO.setText(jfOrderDetail.getJfOrderNo());
        // The deal time has a 'T' between date and time, and swapping it for a space gives a
        // readable timestamp.
        String dealTime = jfOrderDetail.getJfOrderDealTime().replace("T", " ");
        holder.tvOrderTime.setText(dealTime);
        // The image URL comes from a second JSON string, getProductInfo, decoded into a
        // JfOrderDetail rather than the RewardPointDetail above.
        JfOrderDetail productInfo = JSONObject.parseObject(jfOrderDetail.getProductInfo(), JfOrderDetail.class);
        Glide.with(mActivity).asBitmap().load(productInfo.getJfProductImg()).into(holder.mv);
        // Only the order id is passed, stored under "id" in a Bundle that travels as the "data"
        // extra. OrderActivity therefore has to read the bundle first and then the int.
        holder.itemView.setOnClickListener(v -> {
            int id = jfOrderDetail.getJfOrderId();
            Bundle bundle = new Bundle();
            bundle.putInt("id",id);
            Intent intent = new Intent(mActivity, OrderActivity.class);
            intent.putExtra("data", bundle);
            mActivity.startActivity(intent);

        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Field names differ from the view ids: tvOrderZt holds the title, tvOrderZt2 the name view
     * and tvKd the status view.
     */
    public static class Holder extends RecyclerView.ViewHolder{
        TextView tvOrderZt;
        TextView tvOrderNO;
        TextView tvOrderTime;
        TextView tvOrderJf;
        TextView tvOrderZt2;
        TextView tvKd;
        ImageView mv;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvOrderZt=itemView.findViewById(R.id.tvTitle);
            tvOrderNO=itemView.findViewById(R.id.tvOrderIDValue);
            tvOrderTime=itemView.findViewById(R.id.tvOrderTimeValue);
            tvOrderJf=itemView.findViewById(R.id.tvJf);
            tvOrderZt2=itemView.findViewById(R.id.tvName);
            tvKd=itemView.findViewById(R.id.tvZt);
            mv=itemView.findViewById(R.id.mv);
        }
    }
}
