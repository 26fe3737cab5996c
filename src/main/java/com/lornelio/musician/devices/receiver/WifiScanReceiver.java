/*
 * Handles the Wi-Fi scan-results broadcast. It reads the latest results from WifiManager, keeps
 * each non-empty SSID once in first-seen order, and passes the list to the listener given at
 * construction. Broadcasts with any other action are ignored.
 */
package com.lornelio.musician.devices.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收系统 Wi-Fi 扫描完成广播 (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)，
 * 把扫描到的热点名称(去重、去空)交给监听者。
 */
public class WifiScanReceiver extends BroadcastReceiver {

    private static final String TAG = "WifiScanReceiver";

    public interface OnScanResultListener {
        void onScanResult(List<String> ssids);
    }

    private final OnScanResultListener mListener;

    public WifiScanReceiver(OnScanResultListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
            return;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A null result is treated as no networks, and the listener still receives an empty list.
        List<ScanResult> results = wifiManager.getScanResults();
        List<String> ssids = new ArrayList<>();
        if (results != null) {
            for (ScanResult result : results) {
                // Empty SSIDs are dropped, and the contains check keeps only the first copy. For
                // example, [A, "", A, B] becomes [A, B].
                if (!TextUtils.isEmpty(result.SSID) && !ssids.contains(result.SSID)) {
                    ssids.add(result.SSID);
                }
            }
        }
        Log.e(TAG, "scan results:" + ssids.size());
        mListener.onScanResult(ssids);
    }
}
