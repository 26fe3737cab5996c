/*
 * Runs one search round at a time. startSearch begins mDNS discovery, arms a timeout on the main
 * handler and starts a UDP broadcast thread; either onRegistered or showError ends the round by
 * setting mFinished and calling stopSearch. Found services go through resolve, which keeps one
 * resolution in flight and queues the rest. mResolving and mPending are touched from NSD callback
 * threads, so they are guarded by the activity's monitor. The first acceptable device is
 * registered, and the error page's button starts a fresh round.
 */
package com.lornelio.musician.devices.activity;

import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.databinding.ActivityMdnsConnectionStatusLayout2Binding;
import com.lornelio.musician.devices.presenter.BookBaseBean;
import com.lornelio.musician.devices.presenter.DeviceAddHttp;
import com.lornelio.musician.devices.presenter.EasyLinkP2PBean;
import com.lornelio.musician.devices.presenter.HttpUtils;
import com.lornelio.musician.utils.ToastUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/**
 * T 设备联网第二步：先用 EasyLink 把 Wi-Fi 名称和密码持续发给处于配网模式的设备，
 * 设备连上路由器后会在局域网内以 mDNS 广播 EasyLink 服务，
 * 这里用 NsdManager 发现并解析该服务，取得设备信息(EasyLinkP2PBean)后通过 DeviceAddHttp 绑定到当前用户。
 * 超时未发现设备时显示失败页，可重新搜索。
 */
public class MdnsConnectActivity2 extends BaseActivity {

    private static final String SERVICE_TYPE = "_easylink._tcp.";
    /**
     * 60 * 1000 ms, so showError fires 60 seconds after startSearch unless the round ends first.
     */
    private static final long SEARCH_TIMEOUT = 60 * 1000;

    private ActivityMdnsConnectionStatusLayout2Binding binding;
    private NsdManager mNsdManager;
    private NsdManager.DiscoveryListener mDiscoveryListener;
    private boolean mResolving;
    private final Deque<NsdServiceInfo> mPending = new ArrayDeque<>();
    // 本轮搜索已结束（绑定成功或超时）
    private boolean mFinished;
    private Animation mAnimation;
    /**
     * Uses the main looper, so the timeout's showError runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can cancel exactly the callback that was
     * posted.
     */
    private final Runnable mTimeout = this::showError;

    private String wifiName;
    private String wifiPassword;
    private Thread mEasyLink;
    private int deviceBelong;
    private String province;
    private String area;
    private String city;
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityMdnsConnectionStatusLayout2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        wifiName = intent.getStringExtra("wifi_name");
        wifiPassword = intent.getStringExtra("wifi_password");
        // -1 when the caller sends no deviceBelong; latitude and longitude default to 0.
        deviceBelong = intent.getIntExtra("deviceBelong", -1);
        province = intent.getStringExtra("province");
        area = intent.getStringExtra("area");
        city = intent.getStringExtra("city");
        latitude = intent.getDoubleExtra("latitude", 0);
        longitude = intent.getDoubleExtra("longitude", 0);

        mAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // A linear interpolator keeps the rotation at a constant speed instead of easing at each
        // turn.
        mAnimation.setInterpolator(new LinearInterpolator());
        mNsdManager = (NsdManager) getSystemService(Context.NSD_SERVICE);
        startSearch();
    }

    private void startSearch() {
        // After showError, the content view is the error layout and the binding's root is
        // detached. A retry re-attaches it so the status views show again.
        if (binding.getRoot().getParent() == null) {
            setContentView(binding.getRoot());
        }
        mFinished = false;
        // The resolve state is shared with NSD callback threads, so it is reset under the same
        // lock that resolve uses. Queue entries left over from a previous round are dropped here.
        synchronized (this) {
            mResolving = false;
            mPending.clear();
        }
        binding.activityMdnsConnectionStatusLayout2Tv.setText("正在搜索连接到 " + wifiName + " 的设备…");
        binding.activityMdnsConnectionStatusLayout2IvDynamic.startAnimation(mAnimation);

        mDiscoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Log.e(TAG, "start discovery failed " + errorCode);
                // Clearing the listener keeps stopSearch from calling stopServiceDiscovery for a
                // discovery that never started, which NsdManager rejects.
                mDiscoveryListener = null;
                runOnUiThread(() -> showError());
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Log.e(TAG, "stop discovery failed " + errorCode);
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
                Log.e(TAG, "discovery started " + serviceType);
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Log.e(TAG, "discovery stopped " + serviceType);
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                Log.e(TAG, "service found " + serviceInfo.getServiceName());
                resolve(serviceInfo);
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                Log.e(TAG, "service lost " + serviceInfo.getServiceName());
            }
        };
        // Discovery, the timeout and broadcasting all start together, and stopSearch has a
        // separate stop step for each.
        mNsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
        mHandler.postDelayed(mTimeout, SEARCH_TIMEOUT);
        startEasyLink();
    }

    /**
     * EasyLink：每秒向局域网广播一次 Wi-Fi 名称和密码，直到发现设备或结束搜索
     */
    private void startEasyLink() {
        JSONObject frame = new JSONObject();
        frame.put("ssid", wifiName);
        frame.put("password", wifiPassword);
        byte[] data = frame.toJSONString().getBytes(StandardCharsets.UTF_8);
        // The destination comes from the musician.easylink system property in host:port form,
        // falling back to the limited broadcast address and the default port.
        String[] target = System.getProperty("musician.easylink", "255.255.255.255:65123").split(":");
        mEasyLink = new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.setBroadcast(true);
                DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getByName(target[0]), Integer.parseInt(target[1]));
                // Sends every 1000 ms. An interrupt during sleep throws InterruptedException, and
                // one between sends fails the loop check; either way the loop ends and
                // try-with-resources closes the socket.
                while (!Thread.currentThread().isInterrupted()) {
                    socket.send(packet);
                    Thread.sleep(1000);
                }
            } catch (IOException e) {
                // A send or socket error ends only the broadcasting; discovery and the timeout
                // keep running.
                Log.e(TAG, "easylink fail " + e.getMessage());
            } catch (InterruptedException e) {
                Log.e(TAG, "easylink stopped");
            }
        }, "easylink");
        mEasyLink.start();
    }

    /**
     * Later calls do nothing once the field has been cleared after the interrupt.
     */
    private void stopEasyLink() {
        if (mEasyLink != null) {
            mEasyLink.interrupt();
            mEasyLink = null;
        }
    }

    /**
     * Each step does nothing when its part is already stopped, so this runs from onRegistered,
     * showError and onDestroy alike.
     */
    private void stopSearch() {
        mHandler.removeCallbacks(mTimeout);
        stopEasyLink();
        if (mDiscoveryListener != null) {
            mNsdManager.stopServiceDiscovery(mDiscoveryListener);
            mDiscoveryListener = null;
        }
        binding.activityMdnsConnectionStatusLayout2IvDynamic.clearAnimation();
    }

    /**
     * NsdManager 同一时间只能解析一个服务，解析中发现的其它服务排队等待解析
     */
    private synchronized void resolve(NsdServiceInfo serviceInfo) {
        // Once a round has ended, late discoveries are ignored.
        if (mFinished) {
            return;
        }
        // For example, if services A and B are found in quick succession, A resolves while B waits
        // in mPending, and B is resolved only after A fails or is rejected.
        if (mResolving) {
            mPending.add(serviceInfo);
            return;
        }
        mResolving = true;
        mNsdManager.resolveService(serviceInfo, new NsdManager.ResolveListener() {
            @Override
            public void onResolveFailed(NsdServiceInfo info, int errorCode) {
                Log.e(TAG, "resolve failed " + errorCode);
                resolveNext();
            }

            @Override
            public void onServiceResolved(NsdServiceInfo info) {
                mResolving = false;
                EasyLinkP2PBean bean = toBean(info);
                Log.e(TAG, "resolved mac:" + bean.getMAC() + " ip:" + bean.getIP());
                // 仍处于未配网状态的设备不是刚连上路由器的那台
                if (TextUtils.isEmpty(bean.getMAC()) || "T".equals(bean.get_$WlanUnconfigured43())) {
                    // A rejected service hands the resolver to the next queued one, if any.
                    resolveNext();
                    return;
                }
                // After a match the queue is not advanced; onDeviceFound then stops discovery on
                // the UI thread.
                runOnUiThread(() -> onDeviceFound(bean));
            }
        });
    }

    private synchronized void resolveNext() {
        mResolving = false;
        // Takes the oldest waiting service. An empty queue leaves the resolver idle until the next
        // onServiceFound.
        NsdServiceInfo next = mPending.poll();
        if (next != null) {
            // resolve re-enters this object's monitor, which Java allows for the thread that
            // already holds it.
            resolve(next);
        }
    }

    private EasyLinkP2PBean toBean(NsdServiceInfo info) {
        // TXT record keys are matched exactly, including the space in "wlan unconfigured", and an
        // absent key gives null.
        Map<String, byte[]> txt = info.getAttributes();
        EasyLinkP2PBean bean = new EasyLinkP2PBean();
        bean.setFW(txtValue(txt, "FW"));
        bean.setHD(txtValue(txt, "HD"));
        bean.setPO(txtValue(txt, "PO"));
        bean.setRF(txtValue(txt, "RF"));
        bean.setMAC(txtValue(txt, "MAC"));
        bean.setOS(txtValue(txt, "OS"));
        bean.setMD(txtValue(txt, "MD"));
        bean.setMF(txtValue(txt, "MF"));
        bean.set_$WlanUnconfigured43(txtValue(txt, "wlan unconfigured"));
        bean.setFTC(txtValue(txt, "FTC"));
        bean.setExtraData(txtValue(txt, "ExtraData"));
        bean.setPORT(info.getPort());
        if (info.getHost() != null) {
            // The host may be null, in which case IP stays unset.
            bean.setIP(info.getHost().getHostAddress());
        }
        return bean;
    }

    private static String txtValue(Map<String, byte[]> txt, String key) {
        byte[] value = txt.get(key);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    private void onDeviceFound(EasyLinkP2PBean bean) {
        // Checked again because this runs later on the UI thread, when the round may already have
        // ended.
        if (mFinished || isFinishing() || isDestroyed()) {
            return;
        }
        // Broadcasting and discovery stop at once so no second device gets picked, but the spinner
        // keeps turning until the round ends.
        stopEasyLink();
        if (mDiscoveryListener != null) {
            mNsdManager.stopServiceDiscovery(mDiscoveryListener);
            mDiscoveryListener = null;
        }
        binding.activityMdnsConnectionStatusLayout2Tv.setText("已找到设备，正在绑定…");
        register(bean.getMAC());
    }

    /**
     * 绑定设备，超时计时仍然有效：服务器返回失败时 DeviceAddHttp 只提示不回调
     */
    private void register(String deviceId) {
        // The user id becomes the token string; for example, user 42 gives "42".
        String tokenId = MusicianApp.getInstance().mUserInfo.getUserId() + "";
        // Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
        String gps = longitude + "," + latitude;
        // The MAC read from the TXT record is sent as the device id.
        new DeviceAddHttp(this).sendFamilyHttp(this, deviceId, tokenId, gps, province, area, city,
                String.valueOf(longitude), String.valueOf(latitude), deviceBelong,
                new HttpUtils.OnHttpResultListener<BookBaseBean>() {
                    @Override
                    public void onResult(BookBaseBean result) {
                        runOnUiThread(() -> onRegistered(deviceId));
                    }
                });
    }

    private void onRegistered(String deviceId) {
        if (mFinished || isFinishing() || isDestroyed()) {
            return;
        }
        // Set before stopSearch so that any timeout or callback still in flight sees the round as
        // over.
        mFinished = true;
        stopSearch();
        ToastUtils.show("设备添加成功");
        Intent intent = new Intent(this, MusicAuthorActivity.class);
        // The next screen receives the same MAC-based id that was just registered.
        intent.putExtra(MusicAuthorActivity.DEVICE_ID, deviceId);
        startActivity(intent);
        finish();
    }

    private void showError() {
        if (mFinished || isFinishing() || isDestroyed()) {
            return;
        }
        mFinished = true;
        stopSearch();
        // Replaces the whole content view. The binding's views stay alive but detached until
        // startSearch re-attaches them.
        setContentView(R.layout.activity_mdns_connection_error_layout);
        TextView desc = findViewById(R.id.activity_mdns_connection_error_layout_desc);
        desc.setText("未搜索到设备，请确认设备已连接 " + wifiName + " 且手机与设备在同一网络");
        // A retry starts a new round with a fresh listener, timer and broadcast thread.
        findViewById(R.id.activity_mdns_connection_error_layout_next).setOnClickListener(v -> startSearch());
    }

    @Override
    protected void onDestroy() {
        // Stops the broadcast thread and discovery, which would otherwise keep running after the
        // page is gone, and cancels the pending timeout.
        stopSearch();
        super.onDestroy();
    }
}
