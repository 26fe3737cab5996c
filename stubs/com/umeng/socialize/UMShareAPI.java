/*
 * Stand-in for Umeng U-Share (com.umeng.umsdk:share-core 7.x), which no reachable registry serves; sharing to and
 * signing in with WeChat/QQ cannot happen here anyway. Holds only the members the app calls.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Social sign-in. The WeChat/QQ account "signed in on this phone" is: uid from the system property
 * umshare.&lt;PLATFORM&gt;.uid (e.g. umshare.WEIXIN.uid) if set, else a uid generated once and kept in
 * SharedPreferences; a fresh access token per call, valid for two hours.
 */
public class UMShareAPI {

    private static final String PREFS_NAME = "umshare";
    private static final long TOKEN_LIFETIME_MS = 2 * 60 * 60 * 1000L;

    private static UMShareAPI sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        ContextUtil.setContext(context);
        return sInstance;
    }

    /**
     * Unlike U-Share, no platform app is asked: onError and onCancel are never called, and the
     * profile holds only uid, accessToken, expiration and name.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("uid", uid(platform));
        data.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        data.put("expiration", String.valueOf(System.currentTimeMillis() + TOKEN_LIFETIME_MS));
        data.put("name", platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户");
        mMainHandler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
        });
    }

    private String uid(SHARE_MEDIA platform) {
        String uid = System.getProperty("umshare." + platform + ".uid");
        if (uid != null) {
            return uid;
        }
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = "uid." + platform;
        uid = prefs.getString(key, null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, uid).apply();
        }
        return uid;
    }

    /** The platform apps never return to this app here, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is held per activity, so there is nothing to release. */
    public void release() {
    }
}
