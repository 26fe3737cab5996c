/*
 * Talks to the device's web service over OkHttp; every request is asynchronous and every callback
 * runs on an OkHttp worker thread. getFormData is a generic GET whose JSON reply is mapped to
 * success or failure, while setDeviceWifi posts the network settings and routes replies through
 * deliver. The pending Wi-Fi callback lives in one shared static slot: setDeviceWifi fills it, the
 * first success empties it and unRegisterWifiCallabck clears it. Replies arriving after a success
 * or after unregistering are therefore dropped.
 */
package com.lornelio.musician.utils;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.splash.ResponseCommon;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 手机连上设备热点（YJL_LINK_*）后，与设备自带的 Web 服务通信：
 * GET /get_ssids 获取设备扫描到的 Wi-Fi，POST /wifi_set 下发 Wi-Fi 和账号信息，
 * GET /start 让设备切换到新网络，GET /reset 重置设备配网。
 * 设备的回复与后台相同，为 {code, message, data}；/wifi_set 的 code 为配网状态：
 * 4 成功（data 为设备 id），5 找不到路由器或密码错误，7 设备故障，-1 Wi-Fi 名称错误。
 */
public class LocalNetUtils {

    private static final String TAG = LocalNetUtils.class.getSimpleName();

    /** 设备热点下设备 Web 服务地址 */
    private static final String DEVICE_URL = System.getProperty("musician.device", "http://192.168.4.1");

    private static final int WIFI_SUCCESS = 4;

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * The UI thread sets and clears this slot while network threads read it in deliver, so it is
     * held in an atomic reference.
     */
    private static final AtomicReference<WifiCallBack> sWifiCallBack = new AtomicReference<>();

    public interface NetCallback {
        void onSuccess(ResponseCommon data);

        void onFail(int resultCode, String msg);
    }

    public interface WifiCallBack {
        /**
         * @param code 设备上报的配网状态：4 成功（msg 为设备 id），5 找不到路由器或密码错误，
         *             7 设备故障，-1 Wi-Fi 名称错误；其他状态表示仍在进行中
         */
        void onResult(int code, String msg);
    }

    public static void getFormData(String suburl, final NetCallback callback) {
        Request request = new Request.Builder()
                .url(DEVICE_URL + suburl)
                .get()
                .build();
        Log.e(TAG, "getFormData " + request.url());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, suburl + " fail " + e.getMessage());
                // Transport errors such as timeouts or an unreachable host arrive here, and
                // e.getMessage() may be null.
                callback.onFail(NetUtils.ERR_REQUEST, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body() == null ? "" : response.body().string();
                Log.e(TAG, suburl + " res " + res);
                ResponseCommon common;
                try {
                    common = JSONObject.parseObject(res, ResponseCommon.class);
                } catch (Exception e) {
                    callback.onFail(NetUtils.ERR_DATA, "data error");
                    return;
                }
                // An empty reply body parses to null rather than throwing, so it is reported here.
                if (common == null) {
                    callback.onFail(NetUtils.ERR_DATA, "data null");
                } else if (common.getCode() >= 400) {
                    callback.onFail(common.getCode(), common.getMessage());
                } else {
                    callback.onSuccess(common);
                }
            }
        });
    }

    /**
     * 把要连接的 Wi-Fi 和当前账号下发给设备，结果通过 callBack 回调（在网络线程）。
     * 页面会每秒重发一次，直到收到结果或超时；收到成功后不再回调。
     *
     * @param type     配网来源（1 为美育学校）
     * @param schoolId 学校 id
     */
    public static void setDeviceWifi(String ssid, String pwd, int type, int schoolId, WifiCallBack callBack) {
        // The callback is registered before sending, so replies to earlier resends that are still
        // in flight also reach this newest callback.
        sWifiCallBack.set(callBack);

        JSONObject param = new JSONObject();
        param.put("ssid", ssid);
        param.put("pass", pwd);
        param.put("type", type);
        param.put("schoolId", schoolId);
        // tokenId carries the logged-in user's id as text, or an empty string when no user is
        // logged in.
        param.put("tokenId", MusicianApp.getInstance().mUserInfo == null ? ""
                : MusicianApp.getInstance().mUserInfo.getUserId() + "");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());
        Request request = new Request.Builder()
                .url(DEVICE_URL + "/wifi_set")
                .post(body)
                .build();
        // 不记录含密码的内容
        Log.e(TAG, "setDeviceWifi " + ssid);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 设备切换网络时热点可能短暂不可达，页面会继续重发并有超时，这里只记录
                Log.e(TAG, "setDeviceWifi fail " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body() == null ? "" : response.body().string();
                Log.e(TAG, "setDeviceWifi res " + res);
                ResponseCommon common;
                try {
                    common = JSONObject.parseObject(res, ResponseCommon.class);
                } catch (Exception e) {
                    Log.e(TAG, "setDeviceWifi parse fail " + e.getMessage());
                    return;
                }
                if (common == null) {
                    return;
                }
                // On success the payload is data (the device id), otherwise the message, so the
                // meaning of msg depends on code.
                deliver(common.getCode(), common.getCode() == WIFI_SUCCESS ? common.getData() : common.getMessage());
            }
        });
    }

    private static void deliver(int code, String msg) {
        // Only a success empties the slot, so a success reaches the callback once. For example,
        // two resends that both answer 4 deliver the id once, and the second finds null. Other
        // codes are delivered on every reply and leave the slot as it is.
        WifiCallBack callBack = code == WIFI_SUCCESS ? sWifiCallBack.getAndSet(null) : sWifiCallBack.get();
        if (callBack != null) {
            callBack.onResult(code, msg);
        }
    }

    /**
     * 不再接收配网结果
     */
    public static void unRegisterWifiCallabck() {
        // Responses still in flight are dropped when they reach deliver.
        sWifiCallBack.set(null);
    }
}
