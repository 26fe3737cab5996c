/*
 * Wraps a shared OkHttp client to send JSON GET, POST, PUT, PATCH and DELETE requests and
 * multipart file uploads to the lessons API, and drives login, token refresh and the post-login
 * data load. Each request is built against sBaseUrl with the access token and user id taken from
 * the app singleton, runs asynchronously, and hands its raw body to commonDataParse. That method
 * reads the JSON envelope's own code and routes the outcome to the caller's NetCallback. An
 * envelope code of 401 calls refreshToken and parks a closure that re-issues the same request in
 * cachedRunnables; parseLoginResult and refreshTokenSuccess replay that queue once a new token is
 * stored. After login, getUserInfoSerial chains user info, device list, banner and default device
 * requests, then opens the main screen through jumpToMain.
 */
package com.lornelio.musician.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.AdData;
import com.lornelio.musician.MainActivity;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.login.Login;
import com.lornelio.musician.splash.Device;
import com.lornelio.musician.splash.DeviceListItem;
import com.lornelio.musician.splash.LoginVerifyResult;
import com.lornelio.musician.splash.MemberInfoType;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.splash.SplashActivity;
import com.lornelio.musician.splash.UserInfo;

import java.io.File;
import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class NetUtils {



    public static final String ERWEIMA = "https://api.lessons.example/web/images/%E8%B5%84%E6%BA%90%202%201.png";
    private static final String TAG = NetUtils.class.getSimpleName();
    /**
     * Requests that got an envelope code of 401, each wrapped as a closure that repeats the
     * original call with the same arguments. It is a concurrent queue because responses add to it
     * on OkHttp threads while the token handlers drain it on whatever thread calls them. Entries
     * are removed only when parseLoginResult or refreshTokenSuccess run with a null activity and a
     * non-empty access token.
     */
    public static final Queue<Runnable> cachedRunnables = new ConcurrentLinkedQueue<>();
    /**
     * Codes handed to NetCallback.onFail: -1 when the transport fails, and -2 when the body is
     * missing, has empty data or cannot be parsed. The request methods pass these same values as
     * literals.
     */
    public static final int ERR_REQUEST = -1;
    public static final int ERR_DATA = -2;
    /**
     * Envelope codes below 400, including 201, reach onSuccess. A 401 starts a token refresh and a
     * 403 forces a logout, and neither of those two reaches the callback.
     */
    public static final int ERR_SUCES = 200;
    public static final int ERR_UNAUTH = 401;
    public static final int ERR_FORBI = 403;
    public static final int ERR_NOT_FOUND = 404;
    public static final int ERR_BIND_PHONE = 201;
    public static final int ERR_PARAM_FAIL = 422;

    //正式请求路径
    private static final String ONLINE = "https://api.lessons.example";
    //测试请求路径
    private static final String SANDBOX = "https://test-api.lessons.example";
    //当前请求路径
    private static String sBaseUrl = System.getProperty("musician.api", ONLINE);

    /**
     * All three timeouts are in milliseconds, so each phase of a call may stall up to five seconds
     * before onFailure fires with code -1.
     */
    private static final int CONNECT_TIME_OUT = 5000;
    private static final int WRITE_TIME_OUT = 5000;
    private static final int READ_TIME_OUT = 5000;
    /**
     * These page addresses are concatenated once, during class initialization. They keep the base
     * URL read from the musician.api system property at that moment, which defaults to ONLINE.
     */
    public static final String pay = sBaseUrl + "/web/html/cofirmPayment.html";
    public static final String test = sBaseUrl + "/web/html/testScore.html";
    public static final String music = sBaseUrl + "/app/musicShow.html";
    public static final String school = sBaseUrl + "/web/html/devicelist.html";
    public static final String MEMBER = sBaseUrl + "/web/html/memberCenterNewson.html?memberType=";

    /**
     * Single client shared by every request method here, so all calls share its connection pool
     * and dispatcher. The enqueue callbacks below run on its background threads, not on the main
     * thread.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIME_OUT, TimeUnit.MILLISECONDS)
            .writeTimeout(WRITE_TIME_OUT, TimeUnit.MILLISECONDS).build();

    /**
     * Posts param as a JSON body to sBaseUrl + suburl. param must not be null, because it is
     * stringified for the log before the body is built. The Authorization header is "Bearer " with
     * nothing after it when no login result is held. clientSecret carries the user id (user id 42
     * gives "42"), or an empty string before user info is loaded.
     */
    public static void postFormData(String suburl, JSONObject param, final NetCallback callback) {
        // 创建一个requestbody，传入json类型即可
        Log.e(TAG, "postFormData url" + suburl + " param" + param.toString());
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBodyJson = RequestBody.create(JSON, param.toString());
        final Request request = new Request.Builder()
                .url(sBaseUrl + suburl)
                .header("user-phone", "Android")
                .header("user-phone-model", DeviceUtils.getPhoneBrand())
                .header("Authorization", "Bearer " + (MusicianApp.sAuthResult == null ? ""
                        : MusicianApp.sAuthResult.getAccessToken()))
                .header("clientId", "1")
                .header("clientSecret", MusicianApp.getInstance().mUserInfo == null ? ""
                        : MusicianApp.getInstance().mUserInfo.getUserId() + "")
                .post(requestBodyJson)
                .build();

        Log.e(TAG, " getFormData clientSecret-----" + (MusicianApp.getInstance().mUserInfo == null
                ? "" : MusicianApp.getInstance().mUserInfo.getUserId() + ""));

        Call call = client.newCall(request);
        // The method returns at once, and the single result arrives later through callback on an
        // OkHttp thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "postFormData fail" + e.getMessage());
                // Transport failures such as a timeout or no route report -1 with the exception
                // message, and also toast that message when an activity is current.
                callback.onFail(-1, e.getMessage());
                if (MusicianApp.getInstance().getCurrentActivity() != null) {
                    ConstantInfo.getInstance().showSafeToast(MusicianApp.getInstance().getCurrentActivity(), e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    // The HTTP status is not checked: the whole body is read as a string, and the
                    // decision comes from the code inside the JSON envelope. body().string()
                    // consumes the body, so it can be read only once.
                    String res = response.body().string();
                    Log.d(TAG, "postFormData resp" + res);
                    // commonDataParse returns false only for envelope code 401, after it has
                    // started refreshToken. The request is then queued with the same suburl, param
                    // and callback, so the caller still gets its one answer after the token is
                    // renewed.
                    boolean handle = commonDataParse(res, callback);
                    if (!handle) {//授权过期，请求token后重试
                        cachedRunnables.add(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "缓存post请求:" + suburl);
                                postFormData(suburl, param, callback);
                            }
                        });
                    }
                }
            }
        });
    }

    public static void getFormData(String suburl, final NetCallback callback) {
        final Request request = new Request.Builder()
                .url(sBaseUrl + suburl)
                .header("user-phone", "Android")
                .header("user-phone-model", DeviceUtils.getPhoneBrand())
                .header("Authorization", "Bearer " + (MusicianApp.sAuthResult == null ? ""
                        : MusicianApp.sAuthResult.getAccessToken()))
                .header("clientId", "1")
                .header("clientSecret", MusicianApp.getInstance().mUserInfo == null ? ""
                        : MusicianApp.getInstance().mUserInfo.getUserId() + "")
                .get()
                .build();

        Log.e(TAG, "getFormData url------" + request.toString());
        Log.e(TAG, " getFormData clientSecret-----" + (MusicianApp.getInstance().mUserInfo == null
                ? "" : MusicianApp.getInstance().mUserInfo.getUserId() + ""));
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, suburl + "_getFormData fail_" + e.getMessage());
                // Unlike postFormData, a transport failure here shows no toast; only the callback
                // hears about it.
                callback.onFail(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    String res = response.body().string();
                    Log.e(TAG, suburl + "_get res body:" + res);
                    boolean handle = commonDataParse(res, callback);
                    if (!handle) {//授权过期，请求token后重试
                        cachedRunnables.add(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "缓存getFormData请求:" + suburl);
                                getFormData(suburl, callback);
                            }
                        });
                    }
                } else {
                    Log.e(TAG, "get response fail" + (response == null ? "empty" : response.toString()));
                }
            }
        });
    }

    /**
     * Sends param as a JSON PUT. A null param is allowed and sends an empty body with the JSON
     * content type. Response handling and the 401 retry queue work as in postFormData.
     */
    public static void putData(String suburl, JSONObject param, final NetCallback callback) {
        Log.e(TAG, "put url" + suburl);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBodyJson = RequestBody.create(JSON, param == null ? "" : param.toString());

        Log.e(TAG, "put request" + requestBodyJson.toString());
        final Request request = new Request.Builder()
                .url(sBaseUrl + suburl)
                .header("user-phone", "Android")
                .header("user-phone-model", DeviceUtils.getPhoneBrand())
                .header("Authorization", "Bearer " + (MusicianApp.sAuthResult == null ? ""
                        : MusicianApp.sAuthResult.getAccessToken()))
                .header("clientId", "1")
                .header("clientSecret", MusicianApp.getInstance().mUserInfo != null ? MusicianApp.getInstance().mUserInfo.getUserId() + "" : "")
                .header("content-type", "application/json")
                .put(requestBodyJson)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "put fail" + e.getMessage());
                callback.onFail(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    String res = response.body().string();
                    Log.d(TAG, "put resp" + response.code() + " " + res);
                    boolean handle = commonDataParse(res, callback);
                    if (!handle) {//授权过期，请求token后重试
                        cachedRunnables.add(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "缓存putData请求:" + suburl);
                                putData(suburl, param, callback);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same as putData but with PATCH. The queued retry holds the same param object, so any change
     * the caller makes to it before the replay goes out in the retried request.
     */
    public static void patchData(String suburl, JSONObject param, final NetCallback callback) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBodyJson = RequestBody.create(JSON, param == null ? "" : param.toString());
        Log.e(TAG, "patchData:" + suburl + "_" + (param == null ? "" : param.toString()));


        final Request request = new Request.Builder()
                .url(sBaseUrl + suburl)
                .header("user-phone", "Android")
                .header("user-phone-model", DeviceUtils.getPhoneBrand())
                .header("Authorization", "Bearer " + (MusicianApp.sAuthResult == null ? ""
                        : MusicianApp.sAuthResult.getAccessToken()))
                .header("clientId", "1")
                .header("clientSecret", MusicianApp.getInstance().mUserInfo != null ? MusicianApp.getInstance().mUserInfo.getUserId() + "" : "")
                .header("content-type", "application/json")
                .patch(requestBodyJson)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "patchData fail" + suburl + "_" + e.getMessage());
                callback.onFail(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    String res = response.body().string();
                    Log.d(TAG, "patchData:" + suburl + "_" + response.code() + "_" + res);
                    boolean handle = commonDataParse(res, callback);
                    if (!handle) {//授权过期，请求token后重试
                        cachedRunnables.add(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "缓存patchData请求:" + suburl);
                                patchData(suburl, param, callback);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Sends a DELETE without a body, though the content-type header is still set to JSON. The
     * result goes through commonDataParse like the other verbs.
     */
    public static void deleteData(String suburl, final NetCallback callback) {
        Log.e(TAG, "deleteData url" + suburl);

        final Request request = new Request.Builder()
                .url(sBaseUrl + suburl)
                .header("user-phone", "Android")
                .header("user-phone-model", DeviceUtils.getPhoneBrand())
                .header("Authorization", "Bearer " + (MusicianApp.sAuthResult == null ? ""
                        : MusicianApp.sAuthResult.getAccessToken()))
                .header("clientId", "1")
                .header("clientSecret", MusicianApp.getInstance().mUserInfo != null ? MusicianApp.getInstance().mUserInfo.getUserId() + "" : "")
                .header("content-type", "application/json")
                .delete()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "deleteData fail" + e.getMessage());
                callback.onFail(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    String res = response.body().string();
                    Log.e(TAG, "deleteData resp" + response.code() + " " + res);
                    boolean handle = commonDataParse(res, callback);
                    if (!handle) {//授权过期，请求token后重试
                        cachedRunnables.add(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "缓存deleteData：" + suburl);
                                deleteData(suburl, callback);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Decodes the body into a ResponseCommon envelope and picks one outcome. Empty data is checked
     * first, so an error envelope with no data, such as {"code":500,"data":""}, reports -2 "data
     * null" rather than 500. Otherwise 401 refreshes the token and returns false, 403 clears
     * stored auth and opens the login screen, any other code of 400 or more goes to onFail with
     * the envelope message, and anything lower goes to onSuccess. Every path except 401 returns
     * true.
     */
    private static boolean commonDataParse(String res, final NetCallback callback) {
        Log.e(TAG, "commonDataParse" + res);

        try {
            ResponseCommon responseCommon = JSONObject.parseObject(res, ResponseCommon.class);
            if (responseCommon == null || TextUtils.isEmpty(responseCommon.getData())) {
                callback.onFail(-2, "data null");
                if (MusicianApp.getInstance().getCurrentActivity() != null) {
                    ConstantInfo.getInstance().showSafeToast(MusicianApp.getInstance().getCurrentActivity(), "data null");
                }
            } else {
                if (responseCommon.getCode() >= 400) {
                    if (responseCommon.getCode() == 401) {
                        refreshToken();
                        // Returning false tells the calling request method to queue itself for
                        // replay; the callback is not answered here.
                        return false;
                    } else if (responseCommon.getCode() == 403) {//强制退回登录页
                        // Auth is cleared in storage and in memory before the login screen opens.
                        // No callback method is called on this path.
                        StorageUtils.cleanAuthInfo();
                        MusicianApp.getInstance().resetLoginInfo();
                        jumpToVerifycodeLogin();
                        if (MusicianApp.getInstance().getCurrentActivity() != null) {
                            ConstantInfo.getInstance().showSafeToast(MusicianApp.getInstance().getCurrentActivity(), responseCommon.getMessage());
                        }
                    } else {
                        callback.onFail(responseCommon.getCode(), responseCommon.getMessage());
                        if (MusicianApp.getInstance().getCurrentActivity() != null) {
                            ConstantInfo.getInstance().showSafeToast(MusicianApp.getInstance().getCurrentActivity(), responseCommon.getMessage());
                        }

                    }
                } else {
                    // onSuccess runs inside the try block. If the caller's handler throws, the
                    // exception is caught below and the same callback then also receives
                    // onFail(-2, "").
                    callback.onSuccess(responseCommon);
                }
            }
        } catch (Exception e) {
            // Also reached when the body is not valid JSON, for example an HTML error page.
            callback.onFail(-2, "");
            MusicianApp.getInstance().getCurrentActivity();
            e.printStackTrace();
        }

        return true;
    }


    /**
     * Handles a login response by decoding the token pair from data. If an access token is
     * present, it becomes the app-wide credential and is persisted, then the user info chain
     * starts and the main screen opens. A null envelope or empty data does nothing, and a missing
     * access token shows a toast and stores nothing. Exceptions, such as data that does not decode
     * as LoginVerifyResult, are only printed.
     */
    public static void parseLoginResult(ResponseCommon responseCommon, AppCompatActivity activity) {
        try {
            if (responseCommon != null && !TextUtils.isEmpty(responseCommon.getData())) {
                LoginVerifyResult sAuthResult = JSONObject.parseObject(responseCommon.getData(), LoginVerifyResult.class);

                if (TextUtils.isEmpty(sAuthResult.getAccessToken())) {//登录异常
                    ToastUtils.show("登录失败请重试");
                    return;
                }

                // The token must be set before queued requests are replayed, because each replay
                // reads MusicianApp.sAuthResult again when it rebuilds its headers.
                MusicianApp.sAuthResult = sAuthResult;
                Runnable cachedRunnable;
                // Queued requests are drained only when activity is null; when an activity is
                // passed, the queue keeps its entries. Each replay is started on a new thread, and
                // the re-issued call then enqueues asynchronously as usual.
                while (activity == null && (cachedRunnable = cachedRunnables.poll()) != null) { //重新授权凭证后启动缓存的请求
                    Log.e(TAG, "token fetched, retry");
                    new Thread(cachedRunnable).start();
                }

                StorageUtils.saveAuthInfo(sAuthResult);
                Log.e(TAG, "parse loginresult getUserInfoSerial");
                // getUserInfoSerial calls jumpToMain again after its requests finish, while the
                // next line calls it right away. The later calls return early if MainActivity is
                // by then the current activity.
                getUserInfoSerial(activity);
                jumpToMain(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a refreshed token pair and replays queued requests as parseLoginResult does, but
     * without loading user info or navigating. If the response carries no access token, it
     * immediately asks for another refresh, and this repeats for as long as the server answers
     * without one.
     */
    public static void refreshTokenSuccess(ResponseCommon responseCommon, AppCompatActivity activity) {
        try {

            if (responseCommon != null && !TextUtils.isEmpty(responseCommon.getData())) {
                LoginVerifyResult sAuthResult = JSONObject.parseObject(responseCommon.getData(), LoginVerifyResult.class);

                if (TextUtils.isEmpty(sAuthResult.getAccessToken())) {//刷新token异常
                    refreshToken();
                    return;
                }

                MusicianApp.sAuthResult = sAuthResult;

                Runnable cachedRunnable;
                while (activity == null && (cachedRunnable = cachedRunnables.poll()) != null) { //重新授权凭证后启动缓存的请求
                    Log.e(TAG, "token fetched, retry");
                    new Thread(cachedRunnable).start();
                }

                StorageUtils.saveAuthInfo(sAuthResult);
                Log.e(TAG, "parse loginresult getUserInfoSerial");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts SplashActivity through the application context rather than a current activity.
     */
    public static void jumpToSplash() {
        Log.e(TAG, "jumpToSplash");
        Intent intent = new Intent(MusicianApp.mAppContext, SplashActivity.class);
        MusicianApp.mAppContext.startActivity(intent);
    }

    /**
     * Uses the current activity when there is one, so the login screen joins its task. With no
     * current activity it starts from the application context, which Android requires
     * FLAG_ACTIVITY_NEW_TASK for.
     */
    public static void jumpToVerifycodeLogin() {
        Log.e(TAG, "jumpToVerifycodeLogin");
        Intent intent = new Intent(MusicianApp.mAppContext, Login.class);
        if (MusicianApp.getInstance().getCurrentActivity() != null) {
            MusicianApp.getInstance().getCurrentActivity().startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MusicianApp.mAppContext.startActivity(intent);
        }
    }

    /**
     * Returns early when MainActivity is already current. That guard absorbs the repeated calls
     * that parseLoginResult and getUserInfoSerial make for one login, once the first call has
     * taken effect.
     */
    public static void jumpToMain(Activity activity) {
        Log.e(TAG, "jumpToMain");
        SplashActivity.closeOneTapSplash();
        if (MusicianApp.getInstance().getCurrentActivity() != null && MusicianApp.getInstance().getCurrentActivity() instanceof MainActivity) {
            Log.e(TAG, "current is main, dont start again");
            return;
        }
        Intent intent = new Intent(MusicianApp.mAppContext, MainActivity.class);
        if (activity == null) {
            if (MusicianApp.getInstance().getCurrentActivity() != null) {
                MusicianApp.getInstance().getCurrentActivity().startActivity(intent);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MusicianApp.mAppContext.startActivity(intent);
            }
        } else {
            activity.startActivity(intent);
            // A Login or SplashActivity passed in is finished after starting the main screen, so
            // back navigation does not return to it. Other activities stay on the stack.
            if (activity instanceof Login || activity instanceof SplashActivity) {
                activity.finish();
            }
        }
    }

    /**
     * Asks the server for a new token pair, sending the stored refresh token plus app version and
     * device fields. Without a login result or a refresh token it returns, and nothing is sent.
     * The answer goes to the app's mBgUpdateCallback, not to the request that triggered the
     * refresh.
     */
    public static void refreshToken() {
        if (MusicianApp.sAuthResult == null || TextUtils.isEmpty(MusicianApp.sAuthResult.getRefreshToken())) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("refreshToken", MusicianApp.sAuthResult.getRefreshToken());
            jsonObject.put("intVersion", DeviceUtils.getVersionCode(MusicianApp.mAppContext));
            jsonObject.put("strVersion", DeviceUtils.getVersionName(MusicianApp.mAppContext));
            jsonObject.put("phoneType", 1);
            jsonObject.put("phoneDeviceType", DeviceUtils.getPhoneBrand());
            jsonObject.put("phoneOs", DeviceUtils.getRelease());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The refresh goes through postFormData, so it carries the current access token in its
        // header. Its own response passes through commonDataParse like any other request.
        postFormData("/api/login/refresh", jsonObject, MusicianApp.getInstance().mBgUpdateCallback);


    }

    /**
     * Loads what the main screen needs in a fixed order: user info and membership, then the device
     * name list, then the banner and, if at least one device exists, the first device's details
     * for today. Results are stored on the app singleton. The banner and default-device requests
     * run in parallel, and each calls jumpToMain whether it succeeds or fails, so one pass can
     * reach jumpToMain twice.
     */
    public static void getUserInfoSerial(AppCompatActivity splashActivity) {
        Log.e(TAG, "getUserInfoSerial:");
        getFormData("/api/user/infov2", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                Log.e(TAG, "userinfo:" + responseCommon.getData());
                // Data is expected to be a JSON object with userInfo and membersInfo sections. If
                // any of these lines throw, commonDataParse catches the exception and calls onFail
                // below with -2, which does not navigate.
                JSONObject j = JSONObject.parseObject(responseCommon.getData());
                UserInfo userInfo = JSONObject.parseObject(j.getString("userInfo"), UserInfo.class);
                MusicianApp.getInstance().mUserInfo = userInfo;
                // User info is also persisted, so that a later transport failure can fall back to
                // it in onFail below.
                StorageUtils.saveUserInfo(userInfo);
                MemberInfoType memberInfoType = JSONObject.parseObject(j.getString("membersInfo"), MemberInfoType.class);
                MusicianApp.getInstance().mMemberInfos = memberInfoType.getList();
                MusicianApp.getInstance().type = memberInfoType.getType();
                getFormData("/api/device/v2/names", new NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon responseCommon) {
                        Log.e(TAG, "getUserInfoSerial-devices:" + responseCommon.getData());
                        MusicianApp.getInstance().deviceItems = JSONObject.parseArray(responseCommon.getData(), DeviceListItem.class);
                        // A null or empty device list skips the default-device request and loads
                        // only the banner.
                        if (MusicianApp.getInstance().deviceItems != null && !MusicianApp.getInstance().deviceItems.isEmpty()) {
                            getFormData("/api/res/banner/SY_WSB", new NetCallback() {
                                @Override
                                public void onSuccess(ResponseCommon responseCommon) {
                                    Log.e(TAG, "banner" + responseCommon.getData());
                                    MusicianApp.getInstance().adDatas = JSONObject.parseArray(responseCommon.getData(), AdData.class);
                                    jumpToMain(splashActivity);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    Log.e(TAG, "banner:" + code + " :" + msg);
                                    jumpToMain(splashActivity);
                                }
                            });
                            // The first listed device becomes the default, and its data is
                            // requested for today's date.
                            getFormData("/api/device/" + MusicianApp.getInstance().deviceItems.get(0).getId() + "?date=" + MyDateUtils.getTodayDateStr(), new NetCallback() {
                                @Override
                                public void onSuccess(ResponseCommon responseCommon) {
                                    Log.e(TAG, "getUserInfoSerial-defaultdevices:" + responseCommon.getData());
                                    MusicianApp.getInstance().currentDevice = JSONObject.parseObject(responseCommon.getData(), Device.class);
                                    jumpToMain(splashActivity);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    Log.e(TAG, "getUserInfoSerial-defaultdevices:" + code + " " + msg);
                                    jumpToMain(splashActivity);
                                }
                            });

                        } else {
                            getFormData("/api/res/banner/SY_WSB", new NetCallback() {
                                @Override
                                public void onSuccess(ResponseCommon responseCommon) {
                                    Log.e(TAG, "banner" + responseCommon.getData());
                                    MusicianApp.getInstance().adDatas = JSONObject.parseArray(responseCommon.getData(), AdData.class);
                                    jumpToMain(splashActivity);
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    Log.e(TAG, "banner:" + code + " :" + msg);
                                    jumpToMain(splashActivity);
                                }
                            });
                        }


                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.e(TAG, "getUserInfoSerial-devices:" + code + " " + msg);
                        jumpToMain(splashActivity);
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "userinfo fail:" + code + "_" + msg);
                // Only a transport failure (-1) falls back to the saved user info, and it opens
                // the login screen only if nothing was saved. Data and server errors leave the
                // user on the current screen.
                if (code == -1) {
                    MusicianApp.getInstance().mUserInfo = StorageUtils.getUserInfo();
                    if (MusicianApp.getInstance().mUserInfo == null) {
                        jumpToVerifycodeLogin();
                    }
                }
            }
        });
    }

    /**
     * Refreshes user info, membership, the device list and the first device in the background,
     * with no navigation and no persisting of user info. The caller's callback only receives
     * onSuccess: with null after the default device loads for currentFullDate (today when null),
     * or with the device list response when no devices are listed, in which case the stored
     * devices are cleared. Every failure along the chain is only logged or ignored, so the
     * callback may never be called.
     */
    public static void getUserInfoSerialBg(String currentFullDate, final NetCallback callback) {
        Log.e(TAG, "getUserInfoSerialBg:");
        getFormData("/api/user/infov2", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                Log.e(TAG, "userinfo:" + responseCommon.getData());
                JSONObject j = JSONObject.parseObject(responseCommon.getData());
                UserInfo userInfo = JSONObject.parseObject(j.getString("userInfo"), UserInfo.class);
                MusicianApp.getInstance().mUserInfo = userInfo;
                MemberInfoType memberInfoType = JSONObject.parseObject(j.getString("membersInfo"), MemberInfoType.class);
                MusicianApp.getInstance().mMemberInfos = memberInfoType.getList();
                MusicianApp.getInstance().type = memberInfoType.getType();

                getFormData("/api/device/v2/names", new NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon responseCommon) {
                        Log.e(TAG, "getUserInfoSerial-devices:" + responseCommon.getData());
                        // Both an empty string and the literal "[]" count as having no devices.
                        if (!TextUtils.isEmpty(responseCommon.getData()) && !"[]".equals(responseCommon.getData())) {
                            MusicianApp.getInstance().deviceItems = JSONObject.parseArray(responseCommon.getData(), DeviceListItem.class);
                            getFormData("/api/device/" + MusicianApp.getInstance().deviceItems.get(0).getId() + "?date=" + (currentFullDate == null ? MyDateUtils.getTodayDateStr() : currentFullDate), new NetCallback() {
                                @Override
                                public void onSuccess(ResponseCommon responseCommon) {
                                    Log.e(TAG, "getUserInfoSerial-defaultdevices:" + responseCommon.getData());
                                    MusicianApp.getInstance().currentDevice = JSONObject.parseObject(responseCommon.getData(), Device.class);
                                    if (callback != null) {
                                        callback.onSuccess(null);
                                    }

                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    Log.e(TAG, "getUserInfoSerial-defaultdevices:" + code + " " + msg);
                                }
                            });
                        } else {
                            MusicianApp.getInstance().deviceItems = null;
                            MusicianApp.getInstance().currentDevice = null;
                            if (callback != null) {
                                callback.onSuccess(responseCommon);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });

            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "userinfo fail:" + code + "_" + msg);
            }
        });
    }

    /**
     * Receives one outcome per request on an OkHttp background thread. onSuccess gets the decoded
     * envelope; onFail gets -1, -2, or a server code of 400 or more other than 401 and 403. A
     * request that hit 401 is answered only after its queued retry runs.
     */
    public interface NetCallback {
        void onSuccess(ResponseCommon responseCommon);

        void onFail(int code, String msg);
    }

    /**
     * @param filePath 上传的文件路径
     * @param suffix   上传的文件名
     */
    public static void uploadfile(String filePath, String suffix, final NetCallback callback) {

        // Uploads one file as the multipart form field "file", with suffix sent as its file name.
        // A missing file returns before any request is made and without calling callback. Unlike
        // the JSON methods, this request sends no user-phone headers.
        String url = sBaseUrl + "/api/res/uploadFile";
        File file = new File(filePath);
        if (!file.exists()) {
            System.out.println("文件不存在");
            return;
        }

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", suffix,
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();

        final Request request = new Request.Builder()
                .header("Authorization", "Bearer " + (MusicianApp.sAuthResult == null ? ""
                        : MusicianApp.sAuthResult.getAccessToken()))
                .header("clientId", "1")
                .header("clientSecret", MusicianApp.getInstance().mUserInfo != null ? MusicianApp.getInstance().mUserInfo.getUserId() + "" : "")
                .url(url)
                .post(requestBody)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Transport failures report ERR_REQUEST with a fixed message rather than the
                // exception text.
                callback.onFail(NetUtils.ERR_REQUEST, "网络失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    String res = response.body().string();
                    Log.d(TAG, "uploadfile resp" + res);
                    boolean handle = commonDataParse(res, callback);
                    if (!handle) {//授权过期，请求token后重试
                        cachedRunnables.add(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "uploadfile：" + filePath);
                                uploadfile(filePath, suffix, callback);
                            }
                        });
                    }
                } else {
                    callback.onFail(NetUtils.ERR_REQUEST, "相应失败");
                }
            }
        });
    }

    /**
     * Receives the body's total length and the bytes written so far, on the thread that writes the
     * request body.
     */
    public interface UploadProgressListener {
        void onProgress(long total, long current);
    }

    /**
     * Wraps another request body and reports progress while OkHttp writes it. Length and content
     * type pass straight through, so the multipart boundary in the content type stays that of the
     * wrapped body.
     */
    public static class MyMultipartBody extends RequestBody {
        private RequestBody mRequestBody;
        private long mTotalLength;
        /**
         * Accumulates across every write to this instance and is not reset by writeTo.
         */
        private long mCurrentLength;
        private UploadProgressListener mListener;

        public MyMultipartBody(RequestBody requestBody, UploadProgressListener listener) {
            this.mRequestBody = requestBody;
            this.mListener = listener;
        }


        @Override
        public long contentLength() throws IOException {
            return mRequestBody.contentLength();
        }

        @Override
        public MediaType contentType() {
            return mRequestBody.contentType();
        }

        @Override
        public void writeTo(BufferedSink bufferedSink) throws IOException {
            // Total is read at the start of each write. For example, a 1,048,576-byte file plus
            // the multipart framing gives a total slightly above the file size.
            this.mTotalLength = contentLength();
            BufferedSink bufferedSink1 = Okio.buffer(new ForwardingSink(bufferedSink) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Counted before forwarding, so the listener sees the bytes as they are handed
                    // to the underlying sink.
                    mCurrentLength += byteCount;
                    if (mListener != null) {
                        mListener.onProgress(mTotalLength, mCurrentLength);
                    }
                    super.write(source, byteCount);
                }
            });
            mRequestBody.writeTo(bufferedSink1);
            // The buffered wrapper holds bytes until it is flushed. Without this flush the last
            // chunk would not reach the real sink or trigger the final progress call.
            bufferedSink1.flush();
        }
    }

    /**
     * Same upload as uploadfile, with progress sent to handler as messages whose what is 235 and
     * whose data bundle holds the percentage text under "current". handler must be non-null. A
     * missing file returns without calling callback.
     */
    public static void uploadfileProgress(String filePath, String suffix,
                                          final NetCallback callback, Handler handler) {
        String url = sBaseUrl + "/api/res/uploadFile";
        File file = new File(filePath);
        if (!file.exists()) {
            System.out.println("文件不存在");
            return;
        }

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", suffix,
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        MyMultipartBody myMultipartBody = new MyMultipartBody(requestBody, new UploadProgressListener() {
            int time;

            @Override
            public void onProgress(long total, long current) {
                Log.e("TAG", total + " : " + current);
                // A new Message is sent for each written chunk, and the handler's thread receives
                // them in the order they were sent.
                Message msg = new Message();
                msg.what = 235;
                Bundle bundle = new Bundle();
                String percent = StringUtils.percentTwo(current, total);
                // keep the last percent for the server response
                if (percent.equals("100%")) {
                    percent = "99%";
                }
                bundle.putString("current", percent);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });

        final Request request = new Request.Builder()
                .header("Authorization", "Bearer " + (MusicianApp.sAuthResult == null ? ""
                        : MusicianApp.sAuthResult.getAccessToken()))
                .header("clientId", "1")
                .header("clientSecret", MusicianApp.getInstance().mUserInfo != null ? MusicianApp.getInstance().mUserInfo.getUserId() + "" : "")
                .url(url)
                .post(myMultipartBody)
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                callback.onFail(NetUtils.ERR_REQUEST, "网络失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    String res = response.body().string();
                    Log.d(TAG, "uploadfile resp" + res);
                    boolean handle = commonDataParse(res, callback);
                    if (!handle) {//授权过期，请求token后重试
                        cachedRunnables.add(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "uploadfile：" + filePath);
                                uploadfileProgress(filePath, suffix, callback, handler);
                            }
                        });
                    }
                } else {
                    callback.onFail(NetUtils.ERR_REQUEST, "响应失败");
                }
            }
        });
    }

    /**
     * Reports whether the active network declares the internet capability; it does not check that
     * the network actually reaches the internet. Below Android 6.0 (API 23) it always returns
     * false, because only the newer API is queried.
     */
    public static boolean isNetSystemUsable(Context context) {
        boolean isNetUsable = false;
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (networkCapabilities != null) {
                isNetUsable = networkCapabilities
                        .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }
        return isNetUsable;
    }
}
