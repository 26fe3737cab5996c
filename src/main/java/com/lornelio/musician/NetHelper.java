/*
 * Reloads the device list and the current device, writing the results straight into the shared
 * MusicianApp fields with no feedback to the user. The names request runs first, and only when it
 * returns items does a second request fetch the first item's details for today's date. Every
 * outcome, success or failure at either step, ends in done, which returns to the main page only
 * when backToMain is true.
 */
package com.lornelio.musician;

import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.devices.activity.MusicAuthorActivity;
import com.lornelio.musician.splash.Device;
import com.lornelio.musician.splash.DeviceListItem;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.MyDateUtils;
import com.lornelio.musician.utils.NetUtils;

import java.util.List;

/**
 * 不带界面提示的后台数据刷新
 */
public class NetHelper {

    private static final String TAG = "NetHelper";

    /**
     * 添加设备后刷新设备列表和当前设备（新设备为默认设备，排在第一个），
     * backToMain 为 true 时刷新完成后关闭页面回到首页
     */
    public static void loadDeviceSilently(MusicAuthorActivity activity, boolean backToMain) {
        NetUtils.getFormData("/api/device/v2/names", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                Log.e(TAG, "loadDeviceSilently devices:" + responseCommon.getData());
                List<DeviceListItem> items = JSONObject.parseArray(responseCommon.getData(), DeviceListItem.class);
                // A null or empty list clears both the device list and the current device.
                if (items == null || items.isEmpty()) {
                    MusicianApp.getInstance().deviceItems = null;
                    MusicianApp.getInstance().currentDevice = null;
                    done(activity, backToMain);
                    return;
                }
                MusicianApp.getInstance().deviceItems = items;
                // Details are requested for the first item, with today's date as the date
                // parameter.
                NetUtils.getFormData("/api/device/" + items.get(0).getId() + "?date=" + MyDateUtils.getTodayDateStr(), new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon responseCommon) {
                        Log.e(TAG, "loadDeviceSilently device:" + responseCommon.getData());
                        MusicianApp.getInstance().currentDevice = JSONObject.parseObject(responseCommon.getData(), Device.class);
                        done(activity, backToMain);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.e(TAG, "loadDeviceSilently device fail:" + code + " " + msg);
                        // After a detail failure, deviceItems already holds the new list while
                        // currentDevice keeps its previous value.
                        done(activity, backToMain);
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "loadDeviceSilently devices fail:" + code + " " + msg);
                // After a list failure, both fields keep their previous values.
                done(activity, backToMain);
            }
        });
    }

    private static void done(MusicAuthorActivity activity, boolean backToMain) {
        if (!backToMain) {
            return;
        }
        // The work is posted to the UI thread and then checked again, because the activity may be
        // finishing or destroyed by the time the requests end.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity in the task and
                // removes the activities above it, instead of stacking a new instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }
}
