/*
 * Keeps one lazily created AMap location client that reports fixes continuously and caches the
 * latest successful one. startLocation creates, configures and starts the client on first use;
 * later calls only restart it if it is stopped. onLocationChanged is called by the SDK and stores
 * good fixes, and getLocation reads them back. getLocation returns null until startLocation has
 * run and either a fix or an SDK-cached position exists.
 */
package com.lornelio.musician.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lornelio.musician.MusicianApp;

/**
 * 高德定位：配网/绑定设备时需要手机的经纬度
 */
public class LocationManager implements AMapLocationListener {

    private static final String TAG = LocationManager.class.getSimpleName();

    private static LocationManager sInstance;

    private AMapLocationClient mLocationClient;
    /**
     * Written on the SDK callback thread and read by getLocation on other threads, hence volatile.
     */
    private volatile AMapLocation mLocation;

    public static synchronized LocationManager getInstance() {
        if (sInstance == null) {
            sInstance = new LocationManager();
        }
        return sInstance;
    }

    private LocationManager() {
    }

    /**
     * 开始持续定位（已在定位中则不重复启动）
     */
    public synchronized void startLocation() {
        try {
            if (mLocationClient == null) {
                Context context = MusicianApp.mAppContext;
                // 定位 SDK 6.x 要求在创建 client 前告知隐私政策已展示并同意
                AMapLocationClient.updatePrivacyShow(context, true, true);
                AMapLocationClient.updatePrivacyAgree(context, true);
                mLocationClient = new AMapLocationClient(context);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setNeedAddress(true);
                // Battery-saving mode, with a new fix requested about every 2000 ms.
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
                option.setInterval(2000);
                mLocationClient.setLocationOption(option);
                mLocationClient.setLocationListener(this);
            }
            if (!mLocationClient.isStarted()) {
                mLocationClient.startLocation();
            }
        } catch (Exception e) {
            // Creating or starting the client can throw, and the failure is only logged. If
            // creation failed before the client was assigned, mLocationClient stays null and the
            // next call tries again.
            Log.e(TAG, "startLocation " + e.getMessage());
        }
    }

    /**
     * 最近一次定位成功的结果；还没有回调时取 SDK 缓存的最后位置，都没有时返回 null
     */
    public AMapLocation getLocation() {
        AMapLocation location = mLocation;
        if (location == null && mLocationClient != null) {
            location = mLocationClient.getLastKnownLocation();
        }
        return location;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        // Error code 0 means a successful fix; failed fixes leave the last good location in place.
        if (aMapLocation.getErrorCode() == 0) {
            mLocation = aMapLocation;
        } else {
            Log.e(TAG, "location error " + aMapLocation.getErrorCode() + " " + aMapLocation.getErrorInfo());
        }
    }
}
