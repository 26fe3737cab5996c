/*
 * Sends an audio path and a key id as a form POST and turns the reply into a PianoBean for a
 * listener. A successful body goes to the listener, while network failures and error bodies end as
 * toasts posted to the activity's UI thread. OkHttp runs these callbacks on a background thread,
 * so the listener is called off the UI thread.
 */
package com.lornelio.musician.practise.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lornelio.musician.devices.Bean.PianoBean;
import com.lornelio.musician.devices.presenter.BaseModel;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.devices.presenter.HttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientKeysTestModel extends BaseModel {

    public ClientKeysTestModel(Context context) {
        super(context);
    }

    //Post请求
    public void sendPostToAudio(final Activity activity, String audioPath, int keyids, final HttpUtils.OnHttpResultListener<PianoBean> onHttpResultListener){
        OkHttpClient client = new OkHttpClient.Builder().build();
        FormBody body = new FormBody.Builder().add("audioPath", audioPath).add("keyids", String.valueOf(keyids)).build();
        // The base address comes from the musician.intonation system property, with a built-in
        // default when the property is unset, and /getAudio is appended to either.
        Request request = new Request.Builder().url(System.getProperty("musician.intonation", " https://intonation.musicapp.example") + "/getAudio").post(body).build();
        // enqueue returns at once, and the result only reaches the caller through
        // onHttpResultListener.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //UI线程（因为是子线程）
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ConstantInfo.getInstance().showToast(activity,e.getLocalizedMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read before the status check and shared
                // by both branches.
                final String string = response.body().string();
                //回传服务端的结果，回传的都是为json，可以直接通过Gson转实体拿到每一个单位的音
                if (response.isSuccessful()){
                    // A successful but empty body calls no listener and shows no toast, so the
                    // caller gets no result at all.
                    if (!TextUtils.isEmpty(string)){
                        PianoBean pianoBean = getGson().fromJson(string, PianoBean.class);
                        onHttpResultListener.onResult(pianoBean);
                    }
                }else {
                    //部分出错的提示回传
                    if (!TextUtils.isEmpty(string)){
                        try {
                            JSONObject errorobject=new JSONObject(string);
                            // The error body must hold a data field that is itself JSON text with
                            // a localizedMessage field. A missing field throws JSONException,
                            // which is caught below and only logged.
                            String data = errorobject.getString("data");
                            if (!TextUtils.isEmpty(data)){
                                String message = new org.json.JSONObject(data).getString("localizedMessage");
                                //UI线程（因为是子线程）
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ConstantInfo.getInstance().showToast(activity,message);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
}
