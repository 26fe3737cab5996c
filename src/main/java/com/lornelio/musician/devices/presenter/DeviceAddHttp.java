/*
 * Sends device-registration requests and hands the parsed replies to an OnHttpResultListener.
 * Several methods post forms asynchronously with OkHttp, so their listeners run on an OkHttp
 * background thread and failures show up as a toast through ConstantInfo. Two methods use HttpTask
 * with SystemHttpCommand as a POST, and one posts JSON and blocks until the reply comes. The three
 * send methods share one endpoint and the private onResult, which parses successful bodies and
 * toasts the server's nested message on failure.
 */
package com.lornelio.musician.devices.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceAddHttp extends BaseModel {

    /**
     * Each host comes from a system property and falls back to a built-in default when the
     * property is unset; API_HOST serves the three send methods and APP_HOST all the others.
     */
    private static final String APP_HOST = System.getProperty("musician.instrumentApp", "https://app.instrument-service.example");
    private static final String API_HOST = System.getProperty("musician.instrumentApi", "https://api.instrument-service.example");

    public DeviceAddHttp(Context context) {
        super(context);
    }

    /**
     * Posts deviceId, token_id and gps as a form and returns at once, and the callback runs later
     * on an OkHttp thread. A network failure or a non-2xx status shows a toast and never calls the
     * listener, and an empty body calls nothing.
     */
    public void deviceAddHttp(final Activity activity, String deviceId, String tokenId, String gps, final HttpUtils.OnHttpResultListener<DeviceIdAddBean> onHttpResultListener) {
        // A new client is built on each call, with 10 seconds to connect and 20 seconds to read.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();

        RequestBody mBody = new FormBody.Builder().add("deviceId", deviceId).add("token_id", tokenId).add("gps", gps).build();

        Request request = new Request.Builder().url(APP_HOST + "/deviceinfos/deviceinfo/addSAndior").post(mBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ConstantInfo.getInstance().showSafeToast(activity, "添加失败");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The body is read before the status check; string() uses up the stream, so it
                // cannot be read a second time.
                String string = response.body().string();
                if (!response.isSuccessful()) {
                    ConstantInfo.getInstance().showSafeToast(activity, "添加失败");
                    return;
                }
                // A non-empty body is parsed into DeviceIdAddBean with this model's Gson;
                // malformed JSON throws from fromJson inside the callback.
                if (!TextUtils.isEmpty(string)) {
                    DeviceIdAddBean deviceIdAddBean = getGson().fromJson(string, DeviceIdAddBean.class);
                    onHttpResultListener.onResult(deviceIdAddBean);
                }
            }

        });
    }

    /**
     * Same flow, form fields and listener type as deviceAddHttp, but posted to a different path on
     * APP_HOST.
     */
    public void deviceAddWifi(final Activity activity, String deviceId, String tokenId, String gps, final HttpUtils.OnHttpResultListener<DeviceIdAddBean> onHttpResultListener) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();

        RequestBody mBody = new FormBody.Builder().add("deviceId", deviceId).add("token_id", tokenId).add("gps", gps).build();

        Request request = new Request.Builder().url(APP_HOST + "/deviceinfos/deviceinfo/addS").post(mBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ConstantInfo.getInstance().showSafeToast(activity, "添加失败");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                String string = response.body().string();
                if (!response.isSuccessful()) {
                    ConstantInfo.getInstance().showSafeToast(activity, "添加失败");
                    return;
                }
                if (!TextUtils.isEmpty(string)) {
                    DeviceIdAddBean deviceIdAddBean = getGson().fromJson(string, DeviceIdAddBean.class);
                    onHttpResultListener.onResult(deviceIdAddBean);
                }
            }

        });
    }

    /**
     * Goes through HttpTask instead of calling OkHttp directly. The builder takes the URL and a
     * callback, SystemRequestParam carries the fields, and the chain at the end sets it up as a
     * POST handled by SystemHttpCommand. The callback gets the raw reply string, and an empty one
     * reaches no listener.
     */
    public void deviceAddDevice(Activity activity, String deviceId, String tokenId, String gps, String province, String area, String city, int deviceBelong, double latitude, double longitude, final HttpUtils.OnHttpResultListener<AddCourseBean> onHttpResultListener) {
        HttpTask.Builder builder = new HttpTask.Builder(getContext(), APP_HOST + "/enjoy/deviceInfo/AddDevice", new HttpTask.CallBack() {
            @Override
            public void onResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    AddCourseBean addCourseBean = getGson().fromJson(result, AddCourseBean.class);
                    onHttpResultListener.onResult(addCourseBean);
                }
            }
        });

        // The keys here are spelled deviceid and tokenId, unlike the form methods, and
        // deviceBelong, longitude and latitude go in as numbers, not strings.
        SystemRequestParam httpRequestParam = new SystemRequestParam();
        httpRequestParam.put("deviceid", deviceId);
        httpRequestParam.put("tokenId", tokenId);
        httpRequestParam.put("deviceBelong", deviceBelong);
        httpRequestParam.put("province", province);
        httpRequestParam.put("area", area);
        httpRequestParam.put("city", city);
        httpRequestParam.put("gps", gps);
        httpRequestParam.put("longitude", longitude);
        httpRequestParam.put("latitude", latitude);

        builder.setRequestParam(httpRequestParam)
                .setRequestType(IHttpCommand.RequestType.Post)
                .setHttpCommand(new SystemHttpCommand())
                .create().build();
    }

    /**
     * Unlike the others, this sends synchronously with execute(), so it blocks the calling thread
     * for up to 60 seconds to connect, 60 to write and 100 to read, and the listener runs on that
     * same thread. Callers must run it off the main thread, where Android refuses network calls.
     */
    public void deviceAddYan(final Activity activity, String json, final HttpUtils.OnHttpResultListener<DeviceWifiBean> listener) throws IOException {
        final OkHttpClient client = new OkHttpClient.Builder().readTimeout(100, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).build();
        // IConstant.JSON supplies the media type sent with the body, and the json string is sent
        // as it is.
        RequestBody body = RequestBody.create(IConstant.JSON, json);

        Request request = new Request.Builder().url(APP_HOST + "/api/DeviceAdd/addDevList").post(body).build();
        okhttp3.Response response = client.newCall(request).execute();
        if (response.isSuccessful()) {
            String string = response.body().string();
            if (!TextUtils.isEmpty(string)) {
                DeviceWifiBean deviceWifiBean = getGson().fromJson(string, DeviceWifiBean.class);
                listener.onResult(deviceWifiBean);
            }
        } else {
            // A non-2xx reply throws IOException to the caller instead of showing a toast; the
            // message holds the Response's string form with its protocol, code, message and URL.
            throw new IOException("Unexpected code " + response);
        }


    }

    /**
     * Same HttpTask route as deviceAddDevice with institution and campus fields added; the two ids
     * go in as longs, while longitude and latitude arrive here as strings.
     */
    public void qinHangConnectHardware(Activity activity, String deviceId, String tokenId, String gps, String province, String area, String city, long institutionId, String institution, long campusId, String campus, String longitude, String latitude, final HttpUtils.OnHttpResultListener<AddCourseBean> onHttpResultListener) {
        HttpTask.Builder builder = new HttpTask.Builder(getContext(), APP_HOST + "/enjoy/qinhang/qinHangConnectHardware", new HttpTask.CallBack() {
            @Override
            public void onResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    AddCourseBean addCourseBean = getGson().fromJson(result, AddCourseBean.class);
                    onHttpResultListener.onResult(addCourseBean);
                }
            }
        });

        SystemRequestParam httpRequestParam = new SystemRequestParam();
        httpRequestParam.put("deviceid", deviceId);
        httpRequestParam.put("gps", gps);
        // This key is the all-lowercase tokenid, unlike tokenId in deviceAddDevice.
        httpRequestParam.put("tokenid", tokenId);
        httpRequestParam.put("province", province);
        httpRequestParam.put("area", area);
        httpRequestParam.put("city", city);
        httpRequestParam.put("institutionid", institutionId);
        httpRequestParam.put("institution", institution);
        httpRequestParam.put("campusid", campusId);
        httpRequestParam.put("campus", campus);
        httpRequestParam.put("longitude", longitude);
        httpRequestParam.put("latitude", latitude);


        builder.setRequestParam(httpRequestParam)
                .setRequestType(IHttpCommand.RequestType.Post)
                .setHttpCommand(new SystemHttpCommand())
                .create().build();
    }

    /**
     * Posts a form that includes schoolId to the shared device-matching endpoint on API_HOST.
     * deviceBelong becomes a string because form values are text. Replies of both kinds, success
     * and error, go to onResult.
     */
    public void sendSchoolHttp(final Activity activity, String deviceId, String tokenId, String gps, String province, String area, String city, String longitude, String latitude, int deviceBelong, String schoolId, final HttpUtils.OnHttpResultListener<BookBaseBean> onHttpResultListener) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();

        RequestBody mBody = new FormBody.Builder().add("deviceId", deviceId).add("gps", gps).add("tokenId", tokenId).add("province", province).add("area", area).add("city", city).add("schoolId", schoolId).add("longitude", longitude).add("latitude", latitude).add("deviceBelong", String.valueOf(deviceBelong)).build();

        Request request = new Request.Builder().url(API_HOST + "/lcp/devicematching/addDevice").post(mBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ConstantInfo.getInstance().showSafeToast(activity, "添加失败");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                onResult(activity, response, onHttpResultListener);
            }

        });
    }

    /**
     * Same request as sendSchoolHttp without schoolId, to the same endpoint.
     */
    public void sendFamilyHttp(final Activity activity, String deviceId, String tokenId, String gps, String province, String area, String city, String longitude, String latitude, int deviceBelong, final HttpUtils.OnHttpResultListener<BookBaseBean> onHttpResultListener) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();

        RequestBody mBody = new FormBody.Builder().add("deviceId", deviceId).add("gps", gps).add("tokenId", tokenId).add("province", province).add("area", area).add("city", city).add("longitude", longitude).add("latitude", latitude).add("deviceBelong", String.valueOf(deviceBelong)).build();

        Request request = new Request.Builder().url(API_HOST + "/lcp/devicematching/addDevice").post(mBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ConstantInfo.getInstance().showSafeToast(activity, "添加失败");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                onResult(activity, response, onHttpResultListener);

            }

        });
    }

    /**
     * Same endpoint again, with institution and campus fields added; institutionId and campusId
     * become strings through String.valueOf, so 0 is sent as "0" and not left out.
     */
    public void sendHarpHttp(final Activity activity, String deviceId, String tokenId, String gps, String province, String area, String city, long institutionId, String institution, long campusId, String campus, String longitude, String latitude, int deviceBelong, final HttpUtils.OnHttpResultListener<BookBaseBean> onHttpResultListener) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        RequestBody mBody = new FormBody.Builder().add("deviceId", deviceId).add("gps", gps).add("tokenId", tokenId).add("province", province).add("area", area).add("city", city).add("longitude", longitude).add("latitude", latitude).add("deviceBelong", String.valueOf(deviceBelong)).add("institutionId", String.valueOf(institutionId)).add("institution", institution).add("campusId", String.valueOf(campusId)).add("campus", campus).build();
        Request request = new Request.Builder().url(API_HOST + "/lcp/devicematching/addDevice").post(mBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ConstantInfo.getInstance().showSafeToast(activity, "添加失败");
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                onResult(activity, response, onHttpResultListener);
            }

        });
    }

    /**
     * Shared reply handler for the three send methods. A 2xx reply with a body is parsed as
     * EnjoyMineAddDeviceSucceBean and passed to a listener typed for BookBaseBean, so that class
     * is a subtype of BookBaseBean.
     */
    private void onResult(final Activity activity, okhttp3.Response response, HttpUtils.OnHttpResultListener<BookBaseBean> onHttpResultListener) throws IOException {
        String string = response.body().string();
        if (response.isSuccessful()) {
            if (!TextUtils.isEmpty(string)) {
                EnjoyMineAddDeviceSucceBean addDeviceSucceBean = getGson().fromJson(string, EnjoyMineAddDeviceSucceBean.class);
                onHttpResultListener.onResult(addDeviceSucceBean);
            }
        } else {
            // On a non-2xx reply the body must hold a data field that in turn holds a message. For
            // example, a data value of {"message":"busy"}, given either as a string or as an
            // object, ends up as a toast that reads busy, because getString turns a nested object
            // back into text.
            try {
                JSONObject jsonObject = new JSONObject(string);
                String data = jsonObject.getString("data");
                JSONObject jsonObject1 = new JSONObject(data);
                final String message = jsonObject1.getString("message");
                // The toast is posted to the UI thread because this code runs on OkHttp's callback
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ConstantInfo.getInstance().showToast(activity, message);
                    }
                });

            } catch (JSONException e) {
                // A missing key or an unparsable body is only logged here, so the user sees no
                // toast.
                e.printStackTrace();
            }

        }
    }
}
