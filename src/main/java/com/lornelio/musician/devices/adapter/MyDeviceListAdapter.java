/*
 * Binds DeviceDetail items into the device-management RecyclerView. Each row shows name, type,
 * status text and icon, and an image. Tapping a row opens DeviceInfoActivity with the adapter's
 * type and the device. Status and image follow the same rules as MyAllDeviceListAdapter: type 2
 * wins over offline, which wins over online; a versionName of "T" hides the status; the share type
 * loads an avatar through Glide, and other types use GlideUtil.
 */
package com.lornelio.musician.devices.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lornelio.musician.DeviceDetail;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.ProfileDeviceAdapter;
import com.lornelio.musician.devices.activity.DeviceInfoActivity;
import com.lornelio.musician.devices.activity.DeviceListActivity;
import com.lornelio.musician.devices.presenter.GlideUtil;

import java.util.List;

/**
 * 设备管理页的"我的设备"(type=1) / "共享设备"(type=3) 列表，点击进入设备详情
 */
public class MyDeviceListAdapter extends RecyclerView.Adapter<MyDeviceListAdapter.Holder> {

    /**
     * Used for inflation, Glide loading and starting DeviceInfoActivity.
     */
    private final DeviceListActivity mActivity;
    /**
     * Held by reference; the caller must notify after changing it.
     */
    private final List<DeviceDetail> mList;
    /**
     * Compared with ProfileDeviceAdapter.TYPE_SHARE and forwarded as the "type" extra.
     */
    private final int mType;

    public MyDeviceListAdapter(DeviceListActivity activity, List<DeviceDetail> list, int type) {
        mActivity = activity;
        mList = list;
        mType = type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView attaches the row.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_device_list, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DeviceDetail bean = mList.get(position);
        // Non-null notes win over the name, even when empty.
        holder.tvName.setText(bean.getNotes() != null ? bean.getNotes() : bean.getName());
        holder.tvType.setText("(" + bean.getDisplayType() + ")");

        // Type 2 gives red and the stop label before onlineState is looked at. onlineState 0 gives
        // gray offline; any other value gives green online.
        int color = bean.getType() == 2 ? R.color.text_red : bean.getOnlineState() == 0 ? R.color.text_gray : R.color.text_green;
        holder.tvStatus.setTextColor(MusicianApp.mAppContext.getColor(color));
        holder.tvStatus.setText(bean.getType() == 2 ? "停用" : bean.getOnlineState() == 0 ? "离线" : "在线");
        holder.ivStatus.setImageResource(bean.getType() == 2 ? R.mipmap.device_stop
                : bean.getOnlineState() == 0 ? R.mipmap.device_offline : R.mipmap.device_online);
        // Only exactly "T" hides the status; INVISIBLE keeps the row layout from shifting.
        int statusVisibility = "T".equals(bean.getVersionName()) ? View.INVISIBLE : View.VISIBLE;
        holder.tvStatus.setVisibility(statusVisibility);
        holder.ivStatus.setVisibility(statusVisibility);

        // Shared entries show the user's avatar with a default placeholder; other types show the
        // device icon.
        if (mType == ProfileDeviceAdapter.TYPE_SHARE) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.default_profile_avatar);
            Glide.with(mActivity).load(bean.getAvatar()).apply(options).into(holder.ivIcon);
        } else {
            GlideUtil.setImage(mActivity, bean.getDeviceIcon(), holder.ivIcon);
        }

        // Rebound per bind for the current bean. putExtra accepts the device only because
        // DeviceDetail is Serializable or Parcelable.
        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, DeviceInfoActivity.class);
            intent.putExtra("type", mType);
            intent.putExtra("device", bean);
            mActivity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the child views once per inflated row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        View root;
        ImageView ivIcon;
        TextView tvName;
        TextView tvType;
        ImageView ivStatus;
        TextView tvStatus;

        public Holder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            ivIcon = itemView.findViewById(R.id.iv_device_icon);
            tvName = itemView.findViewById(R.id.tv_device_name);
            tvType = itemView.findViewById(R.id.tv_device_type);
            ivStatus = itemView.findViewById(R.id.iv_device_status);
            tvStatus = itemView.findViewById(R.id.tv_device_status);
        }
    }
}
