/*
 * Shows one device from the "device" extra at once, then refreshes part of it from the server in
 * every onResume, so values changed on screens opened from here appear on return. The "type" extra
 * decides whether the owner-only edit and share controls are shown. Edit, share, temperature and
 * humidity each open another screen with the device or its id. Unbinding asks for confirmation
 * before sending a delete request, and the page closes when that request succeeds.
 */
package com.lornelio.musician.devices.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lornelio.musician.DeviceDetail;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.ProfileDeviceAdapter;
import com.lornelio.musician.databinding.ActivityDeviceInfoBinding;
import com.lornelio.musician.dialog.ConfirmDialog;
import com.lornelio.musician.splash.Device;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.MyDateUtils;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;

/**
 * 设备详情：版本、绑定时间、共享人数、练琴目标、温湿度；编辑演奏者、共享、解绑
 * extras: "type" 1 我的设备 / 3 共享设备, "device" DeviceDetail
 */
public class DeviceInfoActivity extends BaseActivity {

    private ActivityDeviceInfoBinding binding;
    private DeviceDetail mDevice;
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityDeviceInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        // A missing type counts as owner. Only TYPE_SHARE hides the owner controls, so any other
        // value shows them.
        mType = getIntent().getIntExtra("type", ProfileDeviceAdapter.TYPE_OWNER);
        // The device extra must be present, because showDevice and every click handler read
        // mDevice directly.
        mDevice = getIntent().getParcelableExtra("device");

        binding.ivBack.setOnClickListener(v -> finish());

        boolean owner = mType != ProfileDeviceAdapter.TYPE_SHARE;
        int ownerVisibility = owner ? View.VISIBLE : View.GONE;
        binding.ivEdit.setVisibility(ownerVisibility);
        binding.ivShare.setVisibility(ownerVisibility);
        binding.ivShareIcon.setVisibility(ownerVisibility);
        binding.tvShare.setVisibility(ownerVisibility);
        binding.tvShareLabel.setVisibility(ownerVisibility);

        binding.ivEdit.setOnClickListener(v -> {
            Intent intent = new Intent(this, MusicAuthorActivity.class);
            intent.putExtra(MusicAuthorActivity.DEVICE_ID, mDevice.getDeviceId());
            startActivity(intent);
        });
        // The share icon and its label use one listener, so both open the same list with the whole
        // DeviceDetail.
        View.OnClickListener share = v -> {
            Intent intent = new Intent(this, SharePersonListActivity.class);
            intent.putExtra("device", mDevice);
            startActivity(intent);
        };
        binding.ivShare.setOnClickListener(share);
        binding.tvShareLabel.setOnClickListener(share);

        // The value and its label both open the temperature screen, which receives the id under
        // the lowercase key "deviceid".
        View.OnClickListener temperature = v -> {
            Intent intent = new Intent(this, TemperatureNewValueActivity2.class);
            intent.putExtra("deviceid", mDevice.getDeviceId());
            startActivity(intent);
        };
        binding.tvTemperature.setOnClickListener(temperature);
        binding.tvTemperatureLabel.setOnClickListener(temperature);

        View.OnClickListener humidity = v -> {
            Intent intent = new Intent(this, HumidityNewValueActivity2.class);
            intent.putExtra("deviceid", mDevice.getDeviceId());
            startActivity(intent);
        };
        binding.tvHumidity.setOnClickListener(humidity);
        binding.tvHumidityLabel.setOnClickListener(humidity);

        // The delete request is sent only after the user confirms in the dialog.
        binding.btnUnBind.setOnClickListener(v -> new ConfirmDialog("确定解除绑定该设备吗？", new ConfirmDialog.CallBack() {
            @Override
            protected boolean ok() {
                unBind();
                return true;
            }
        }).show(getSupportFragmentManager(), "解除绑定"));

        // Fills the views from the extra right away; onResume then runs loadDevice to replace some
        // of them with server values.
        showDevice();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDevice();
    }

    private void showDevice() {
        // A non-null note wins over the device name, even when the note is empty, and is used for
        // both the title and the info text.
        String name = mDevice.getNotes() != null ? mDevice.getNotes() : mDevice.getName();
        binding.tvTitleBar.setText(name);
        binding.tvInfo.setText(name);
        binding.tvType.setText(mDevice.getDisplayType());
        binding.tvTarget.setText(mDevice.getTarget() + "分钟");
        binding.tvDevicesNum.setText(mDevice.getDeviceId());
        binding.tvDeviceVersion.setText(mDevice.getVersionName());
        binding.tvHardwareVersion.setText(mDevice.getDeviceVersionName());
        binding.tvTemperature.setText(mDevice.getTemperature() + "℃");
        binding.tvHumidity.setText(mDevice.getHumidity() + "%");
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.default_profile_avatar);
        Glide.with(this).load(mDevice.getAvatar()).apply(options).into(binding.ivAvatar);
    }

    /**
     * 设备当日详情，补充绑定时间、共享人数及最新的目标/温湿度
     */
    private void loadDevice() {
        // Requests today's data for this device id. On success, only the bind time, share count,
        // target, temperature, humidity and version change; the name, type and hardware version
        // keep the extra's values.
        NetUtils.getFormData("/api/device/" + mDevice.getId() + "?date=" + MyDateUtils.getTodayDateStr(), new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                Device device = JSONObject.parseObject(responseCommon.getData(), Device.class);
                // A reply that arrives after the page has started closing is dropped, so no views
                // are touched on a finished activity.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                runOnUiThread(() -> {
                    if (!TextUtils.isEmpty(device.getCreateTime())) {
                        // Keeps the part before the first 'T' of the timestamp, which is the date.
                        // An empty or null value leaves the field as it was.
                        binding.tvBindTime.setText(device.getCreateTime().split("T")[0]);
                    }
                    binding.tvShare.setText(device.getSharesNum() + "人");
                    binding.tvTarget.setText(device.getTarget() + "分钟");
                    binding.tvTemperature.setText(device.getTemperature() + "℃");
                    binding.tvHumidity.setText(device.getHumidity() + "%");
                    binding.tvDeviceVersion.setText(device.getVersionName());
                });
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure, the views keep the values shown from the extra.
                Log.e(TAG, "load device fail " + code + " " + msg);
            }
        });
    }

    private void unBind() {
        NetUtils.deleteData("/api/device/" + mDevice.getId(), new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                // The toast and finish run on the main thread once the server confirms the delete.
                runOnUiThread(() -> {
                    ToastUtils.show("解绑成功");
                    finish();
                });
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed unbind is only logged, and the page stays open.
                Log.e(TAG, "unbind fail " + code + " " + msg);
            }
        });
    }
}
