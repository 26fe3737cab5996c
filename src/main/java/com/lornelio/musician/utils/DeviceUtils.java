/*
 * Static helpers that read device and app details. The Android ID and Wi-Fi SSID are read through
 * the application context held in MusicianApp, the brand and OS release come from Build, and the
 * first non-loopback IPv4 address comes from the network interfaces. The version code and name
 * come from the package manager. The lookups that can fail return "" or 0 instead of throwing.
 */
package com.lornelio.musician.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.lornelio.musician.MusicianApp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 手机设备信息
 */
public class DeviceUtils {

    private static final String TAG = DeviceUtils.class.getSimpleName();

    /**
     * ANDROID_ID
     */
    public static String getAndroid() {
        // Reads through MusicianApp.mAppContext, so that field must be set before this is called.
        return Settings.Secure.getString(MusicianApp.mAppContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 手机品牌
     */
    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /**
     * 系统版本号，如 "13"
     */
    public static String getRelease() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 本机 IPv4 地址（非回环），取不到时返回 ""
     */
    public static String getLocalIPAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces returns null when the device has no interfaces. The first
            // matching address wins, in the order the system lists them.
            while (interfaces != null && interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 and loopback addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Log.e(TAG, "getLocalIPAddress " + e.getMessage());
        }
        return "";
    }

    public static int getVersionCode(Context context) {
        try {
            // Looks up this app's own package with no extra flags.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getVersionCode " + e.getMessage());
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "getVersionName " + e.getMessage());
            return "";
        }
    }

    /**
     * 当前连接的 Wi-Fi 名称（去掉引号）；未连接 Wi-Fi 时系统返回 "<unknown ssid>"，取不到时返回 ""
     */
    public static String getConnectWifiSsid() {
        // The system service is taken from the application context.
        WifiManager wifiManager = (WifiManager) MusicianApp.mAppContext.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        String ssid = info.getSSID();
        // The system wraps UTF-8 SSIDs in double quotes, so "Home" in quotes becomes Home. An
        // unquoted value such as <unknown ssid> is returned unchanged.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
