/*
 * Binds DeviceDetail entries as device cards. The list type passed in only changes the layout when
 * it is TYPE_SHARE. Each card shows a name (notes first, else the device name), the type, a status
 * colour, label and icon derived from device type and online state, and the duration, temperature
 * and humidity. Tapping a card opens DeviceInfoActivity with the list type and the device. Share
 * lists show a notes button: it opens an edit dialog, PUTs the new notes and, on success, calls
 * the host's refreshBz. Other lists show an add button that opens SharePersonListActivity.
 */
package com.lornelio.musician.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lornelio.musician.DeviceDetail;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.activity.DeviceInfoActivity;
import com.lornelio.musician.devices.activity.SharePersonListActivity;
import com.lornelio.musician.devices.presenter.GlideUtil;
import com.lornelio.musician.dialog.EditextDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.List;

public class ProfileDeviceAdapter extends RecyclerView.Adapter<ProfileDeviceAdapter.HOLDER> {
    public static final int TYPE_OWNER = 1;
    public static final int TYPE_STOPPED = 2;
    public static final int TYPE_SHARE = 3;

    private final FragmentActivity mActivity;
    private final List<DeviceDetail> mList;
    private int mType;
    /**
     * Called only after a notes update succeeds on the server.
     */
    private CallBack mCallBack;

    public ProfileDeviceAdapter(FragmentActivity activity, List<DeviceDetail> list, int type, CallBack callBack) {
        mActivity = activity;
        mList = list;
        mType = type;
        mCallBack = callBack;
    }

    @NonNull
    @Override
    public HOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_profile_device, parent, false);
        return new HOLDER(v);
    }

    @Override
    public void onBindViewHolder(@NonNull HOLDER holder, int position) {
        DeviceDetail bean = mList.get(position);
        // Notes win whenever they are non-null, even when empty.
        if (bean.getNotes() != null) {
            holder.tvName.setText(bean.getNotes());
        } else {
            holder.tvName.setText(bean.getName());
        }
        holder.tvType.setText("(" + bean.getDisplayType() + ")");

        // Type 2 takes priority over online state, then online state 0 means offline. For example,
        // a type 2 device that is online still shows red. The label and icon below use the same
        // order and must stay in step with this.
        int color = bean.getType() == 2 ? R.color.text_red : bean.getOnlineState() == 0 ? R.color.text_gray : R.color.text_green;
        holder.tvStatus.setTextColor(MusicianApp.mAppContext.getColor(color));
        // A version name of "T" hides the status text and icon. Both are still filled below, and
        // other rows make them visible again.
        if (bean.getVersionName().equals("T")) {
            holder.tvStatus.setVisibility(View.INVISIBLE);
            holder.ivStatus.setVisibility(View.INVISIBLE);
        } else {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.ivStatus.setVisibility(View.VISIBLE);
        }
        String status = bean.getType() == 2 ? "停用" : bean.getOnlineState() == 0 ? "离线" : "在线";
        holder.tvStatus.setText(status);

        int statusIcon = bean.getType() == 2 ? R.mipmap.device_stop : bean.getOnlineState() == 0 ? R.mipmap.device_offline : R.mipmap.device_online;
        holder.ivStatus.setImageResource(statusIcon);

        holder.tvUseTime.setText(bean.getDisplayDuration());

        holder.tvTemperature.setText("温度：" + bean.getTemperature() + "℃");
        holder.tvHumidity.setText("湿度：" + bean.getHumidity() + "%");
        holder.root.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, DeviceInfoActivity.class);
            intent.putExtra("type", mType);
            intent.putExtra("device", bean);
            mActivity.startActivity(intent);
        });

        holder.bz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditextDialog dlg = new EditextDialog(new EditextDialog.CallBack() {
                    @Override
                    protected void okText(String text) {
                        JSONObject data = new JSONObject();
                        try {
                            // If building the payload throws, the trace is printed and the request
                            // is still sent with whatever fields were put.
                            data.put("id", Integer.valueOf(bean.getId()));
                            data.put("notes", text);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A failure is ignored, so the list is not refreshed and the old notes
                        // stay shown.
                        NetUtils.putData("/api/device/shares/notes", data, new NetUtils.NetCallback() {
                            @Override
                            public void onSuccess(ResponseCommon json) {
                                mCallBack.refreshBz();
                            }

                            @Override
                            public void onFail(int code, String errInfo) {
                            }
                        });
                    }
                });
                // showNow commits the dialog immediately, before its title is set below.
                dlg.showNow(mActivity.getSupportFragmentManager(), "联网错误");

                if (bean.getNotes() != null) {
                    dlg.setTitle(bean.getNotes());
                } else {
                    dlg.setTitle(bean.getName());
                }
            }
        });

        // Share lists show a person avatar with a placeholder and hide the add button. The other
        // branch shows the device icon and the add button, and the notes button is hidden there.
        if (mType == TYPE_SHARE) {
            holder.bz.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.default_profile_avatar);
            Glide.with(mActivity).load(bean.getAvatar())
                    .apply(options)
                    .into(holder.ivIcon);
            holder.tvAdd.setVisibility(View.GONE);
        } else {
            holder.bz.setVisibility(View.GONE);
            GlideUtil.setImage(mActivity, bean.getDeviceIcon(), holder.ivIcon);
            holder.tvAdd.setVisibility(View.VISIBLE);
            // The click listener is only set in this branch; in share lists the button is GONE, so
            // a listener left from an earlier bind cannot be tapped.
            holder.tvAdd.setOnClickListener(v -> {
                Intent intent = new Intent(mActivity, SharePersonListActivity.class);
                intent.putExtra("device", bean);
                mActivity.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class HOLDER extends RecyclerView.ViewHolder {

        private TextView tvName;

        private TextView tvType;

        private ImageView ivIcon;

        private ImageView ivStatus;

        private TextView tvStatus;

        private TextView tvUseTime;

        private TextView tvHumidity;

        private TextView tvTemperature;

        private TextView tvAdd;

        private ConstraintLayout root;

        private ImageView bz;

        public HOLDER(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_device_name);
            tvType = itemView.findViewById(R.id.tv_device_type);
            ivIcon = itemView.findViewById(R.id.iv_device_icon);
            ivStatus = itemView.findViewById(R.id.iv_device_status);
            tvStatus = itemView.findViewById(R.id.tv_device_status);
            tvUseTime = itemView.findViewById(R.id.tv_use_time);
            tvHumidity = itemView.findViewById(R.id.tv_humidity);
            tvTemperature = itemView.findViewById(R.id.tv_temperature);
            tvAdd = itemView.findViewById(R.id.tv_add);
            root = itemView.findViewById(R.id.root);
            bz = itemView.findViewById(R.id.iv_bz);
        }
    }

    /**
     * A concrete class with an empty default method, so a host can override refreshBz or pass a
     * plain instance.
     */
    public static class CallBack {
        public void refreshBz() {
        }
    }
}
