/*
 * Shows the user's devices in two sections, the user's own devices and shared devices, and reloads
 * them from "/api/device/list/" every time the screen resumes. onResume starts the request with
 * this activity as the NetCallback. onSuccess parses the response into two DeviceDetail lists and
 * then, on the UI thread, switches the empty placeholder, the section titles and the RecyclerViews
 * on or off. onFail only logs and shows a toast. The add icon opens DeviceTypePickerActivity and
 * the back icon finishes the screen.
 */
package com.lornelio.musician.devices.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.DeviceDetail;
import com.lornelio.musician.DeviceTypePickerActivity;
import com.lornelio.musician.MyDeviceData;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.adapter.MyDeviceListAdapter;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.CheckDoubleClick;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;

import java.util.List;

public class DeviceListActivity extends BaseActivity implements NetUtils.NetCallback {

    private static final String TAG = "DeviceDetail";

    /**
     * Both adapters are replaced by new instances on each successful load, so these fields always
     * hold the adapter of the latest response.
     */
    private MyDeviceListAdapter mMyDevicesAdapter;

    private MyDeviceListAdapter mShareDevicesAdapter;

    @BindView(R.id.tv_my_devices)
    TextView tvMyDevices;

    @BindView(R.id.tv_share_devices)
    TextView tvShareDevices;


    @BindView(R.id.rv_my_devices)
    RecyclerView rvMyDevices;

    @BindView(R.id.rv_share_devices)
    RecyclerView rvShareDevices;

    @BindView(R.id.iv_add)
    ImageView ivAddDevice;

    @BindView(R.id.device_list_empty)
    View emptyDevice;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and ivAddDevice is used right after it, so the
        // @BindView fields must already be bound when super.onCreate returns.
        setContentView(R.layout.activity_device_list);
        super.onCreate(savedInstanceState);

        // A tap that CheckDoubleClick reports as a fast repeat is ignored; any other tap opens the
        // device type picker.
        ivAddDevice.setOnClickListener(v -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
            } else {
                startActivity(new Intent(DeviceListActivity.this, DeviceTypePickerActivity.class));
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first display and again on every return to this screen, for example
        // after the picker closes, so the list is fetched each time.
        NetUtils.getFormData("/api/device/list/", this);
    }

    @Override
    public void onSuccess(ResponseCommon responseCommon) {
        // The response can arrive after the screen has been closed, so parsing and view updates
        // are skipped in that case.
        if (isFinishing() || isDestroyed()) {
            Log.e(TAG, "activity state wrong, abort");
            return;
        }

        // The response data is JSON whose "my" and "shares" values are parsed as DeviceDetail
        // arrays; either list may be null, and null is treated the same as empty below.
        MyDeviceData result = JSONObject.parseObject(responseCommon.getData(), MyDeviceData.class);
        List<DeviceDetail> myList = JSONObject.parseArray(result.getMy(), DeviceDetail.class);
        List<DeviceDetail> shareList = JSONObject.parseArray(result.getShares(), DeviceDetail.class);
        Log.e(TAG, "myList" + (myList == null ? 0 : myList.size()) + "_share" + (shareList == null ? 0 : shareList.size()));
        // Views are only touched on the UI thread, and the activity state is checked again because
        // the screen can close between posting this and running it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed() || isFinishing()) {
                    Log.e(TAG, "activity state not allow update, abort");
                    return;
                }

                //空设备的空图标
                if ((myList == null || myList.size() == 0) && (shareList == null || shareList.size() == 0)) {
                    Log.e(TAG, "empty devices");
                    emptyDevice.setVisibility(View.VISIBLE);
                } else {
                    emptyDevice.setVisibility(View.GONE);
                }


                if (myList != null && myList.size() > 0) {
                    tvMyDevices.setVisibility(View.VISIBLE);
                    rvMyDevices.setVisibility(View.VISIBLE);
                    // A new layout manager and adapter are set on each load; the third adapter
                    // argument is 1 for this list and 3 for the shared list.
                    rvMyDevices.setLayoutManager(new LinearLayoutManager(DeviceListActivity.this, LinearLayoutManager.VERTICAL, false));
                    mMyDevicesAdapter = new MyDeviceListAdapter(DeviceListActivity.this, myList, 1);
                    rvMyDevices.setAdapter(mMyDevicesAdapter);

                } else {
                    tvMyDevices.setVisibility(View.GONE);
                    rvMyDevices.setVisibility(View.GONE);
                }
                Log.d(TAG, "mylist rendered");
                if (shareList != null && shareList.size() > 0) {
                    rvShareDevices.setVisibility(View.VISIBLE);
                    rvShareDevices.setLayoutManager(new LinearLayoutManager(DeviceListActivity.this, LinearLayoutManager.VERTICAL, false));
                    mShareDevicesAdapter = new MyDeviceListAdapter(DeviceListActivity.this, shareList, 3);
                    rvShareDevices.setAdapter(mShareDevicesAdapter);
                    tvShareDevices.setVisibility(View.VISIBLE);
                } else {
                    tvShareDevices.setVisibility(View.GONE);
                    rvShareDevices.setVisibility(View.GONE);
                }
                Log.d(TAG, "sharelist rendered");
            }
        });
    }

    @Override
    public void onFail(int code, String msg) {
        Log.e(TAG, "get devices list fail" + code);
        // The failure is always logged, but no toast is shown once the screen is closing.
        if (isFinishing() || isDestroyed()) {
            Log.e(TAG, "activity state wrong, abort");
            return;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show("设备列表获取失败");
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Only the back icon is bound to this method, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
