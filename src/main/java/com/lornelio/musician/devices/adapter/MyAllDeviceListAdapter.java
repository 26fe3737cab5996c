/*
 * Binds DeviceDetail items into the RecyclerView of the all-devices popup. An item with isAdd == 1
 * renders as an add-device tile that opens DeviceTypePickerActivity. Every other item renders as a
 * device card with name, type, status, temperature, humidity and an image. A card is marked
 * selected when its id matches MusicianApp's current device and mShowWhat names the list this
 * adapter's type belongs to. Tapping a card reports the device to DeviceChangeListener, and the
 * settings view opens DeviceInfoActivity with the type and the device as extras.
 */
package com.lornelio.musician.devices.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lornelio.musician.DeviceDetail;
import com.lornelio.musician.DeviceTypePickerActivity;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.ProfileDeviceAdapter;
import com.lornelio.musician.databinding.ItemAlldeviceListBinding;
import com.lornelio.musician.devices.activity.DeviceInfoActivity;
import com.lornelio.musician.devices.presenter.GlideUtil;

import java.util.List;

/**
 * 首页"全部设备"弹窗里的设备列表（我的设备 type=1 / 共享设备 type=3），点击切换当前设备
 */
public class MyAllDeviceListAdapter extends RecyclerView.Adapter<MyAllDeviceListAdapter.Holder> {

    private final FragmentActivity mActivity;
    /**
     * Held by reference, so the caller's changes show only after it notifies the adapter.
     */
    private final List<DeviceDetail> mList;
    /**
     * Compared with ProfileDeviceAdapter.TYPE_SHARE to choose avatar or device-icon loading and
     * the matching mShowWhat value. It is also forwarded as the "type" extra.
     */
    private final int mType;
    // 当前设备所在的列表 "mine" / "share"
    private final String mShowWhat;
    private final DeviceChangeListener mListener;

    public MyAllDeviceListAdapter(FragmentActivity activity, List<DeviceDetail> list, int type, String showWhat,
                                  DeviceChangeListener listener) {
        mActivity = activity;
        mList = list;
        mType = type;
        mShowWhat = showWhat;
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the row to the parent itself.
        return new Holder(ItemAlldeviceListBinding.inflate(LayoutInflater.from(mActivity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemAlldeviceListBinding b = holder.binding;
        DeviceDetail bean = mList.get(position);

        // The early return skips all device fields; they keep stale values, but their container is
        // hidden.
        if (bean.getIsAdd() == 1) {
            // 最后一格：添加设备
            b.root.setVisibility(View.GONE);
            b.rootAdd.setVisibility(View.VISIBLE);
            b.viewAddtwobg.setVisibility(View.VISIBLE);
            b.rootAdd.setOnClickListener(v ->
                    mActivity.startActivity(new Intent(mActivity, DeviceTypePickerActivity.class)));
            return;
        }
        // A recycled holder may last have shown the add tile, so every visibility is reset.
        b.root.setVisibility(View.VISIBLE);
        b.rootAdd.setVisibility(View.GONE);
        b.viewAddtwobg.setVisibility(View.GONE);

        // Non-null notes take priority over the name, even when the notes string is empty.
        b.tvDeviceName.setText(bean.getNotes() != null ? bean.getNotes() : bean.getName());
        b.tvDeviceType.setText("(" + bean.getDisplayType() + ")");

        // Type 2 is checked first, then onlineState 0, otherwise online. A type-2 device with
        // onlineState 1 still shows red with the stop label and icon.
        int color = bean.getType() == 2 ? R.color.text_red : bean.getOnlineState() == 0 ? R.color.text_gray : R.color.text_green;
        b.tvDeviceStatus.setTextColor(MusicianApp.mAppContext.getColor(color));
        b.tvDeviceStatus.setText(bean.getType() == 2 ? "停用" : bean.getOnlineState() == 0 ? "离线" : "在线");
        b.ivDeviceStatus.setImageResource(bean.getType() == 2 ? R.mipmap.device_stop
                : bean.getOnlineState() == 0 ? R.mipmap.device_offline : R.mipmap.device_online);
        // Only a versionName of exactly "T" hides the status. INVISIBLE keeps the space, so the
        // row layout does not shift; null or any other value shows both views.
        int statusVisibility = "T".equals(bean.getVersionName()) ? View.INVISIBLE : View.VISIBLE;
        b.tvDeviceStatus.setVisibility(statusVisibility);
        b.ivDeviceStatus.setVisibility(statusVisibility);

        b.tvTemperature.setText("温度：" + bean.getTemperature() + "℃");
        b.tvHumidity.setText("湿度：" + bean.getHumidity() + "%");

        // Shared items load the avatar URL with Glide and show the default avatar until it
        // arrives. Own devices load their device icon through GlideUtil.
        if (mType == ProfileDeviceAdapter.TYPE_SHARE) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.default_profile_avatar);
            Glide.with(mActivity).load(bean.getAvatar()).apply(options).into(b.ivDeviceIcon);
        } else {
            GlideUtil.setImage(mActivity, bean.getDeviceIcon(), b.ivDeviceIcon);
        }

        // Exactly one of viewBg and viewWbg is visible, chosen by selection together with the
        // check icon.
        boolean current = isCurrent(bean);
        b.selected.setImageResource(current ? R.mipmap.icon_alldevice_select : R.mipmap.icon_alldevice_off);
        b.viewBg.setVisibility(current ? View.VISIBLE : View.GONE);
        b.viewWbg.setVisibility(current ? View.GONE : View.VISIBLE);

        // Rebound on each bind so the lambdas capture this position's bean.
        b.root.setOnClickListener(v -> mListener.onDeviceChanged(bean));
        b.set.setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, DeviceInfoActivity.class);
            intent.putExtra("type", mType);
            intent.putExtra("device", bean);
            mActivity.startActivity(intent);
        });
    }

    private boolean isCurrent(DeviceDetail bean) {
        // With no current device, no card is marked.
        if (MusicianApp.getInstance().currentDevice == null) {
            return false;
        }
        // mShowWhat limits the mark to the list the current device was picked from. With mShowWhat
        // "share", the TYPE_SHARE adapter marks a matching id and any other adapter marks none.
        boolean inThisList = mType == ProfileDeviceAdapter.TYPE_SHARE ? "share".equals(mShowWhat) : "mine".equals(mShowWhat);
        return inThisList && MusicianApp.getInstance().currentDevice.getId() == bean.getId();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemAlldeviceListBinding binding;

        Holder(ItemAlldeviceListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Called with the tapped device; switching the current device is left to the host.
     */
    public interface DeviceChangeListener {
        void onDeviceChanged(DeviceDetail device);
    }
}
