/*
 * Stand-in for Umeng U-Push 6.4+ (com.umeng.umsdk:push). The only version served (6.0.1) has a different API and
 * native parts, and the push service cannot be reached from here. Holds only the members the app calls.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

/**
 * Registration answers with a device token generated once per install and kept in SharedPreferences;
 * setting an alias always succeeds.
 */
public class PushAgent {

    private static final String PREFS_NAME = "umeng_push";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static PushAgent sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mResourcePackageName;
    private int mDisplayNotificationNumber;
    private final Deque<Integer> mShownNotificationIds = new ArrayDeque<>();
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mResourcePackageName = mContext.getPackageName();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void register(final UPushRegisterCallback callback) {
        String token = prefs().getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 44);
            prefs().edit().putString(KEY_DEVICE_TOKEN, token).apply();
        }
        final String deviceToken = token;
        mMainHandler.post(() -> callback.onSuccess(deviceToken));
    }

    /** The device token, or "" before {@link #register} was called. */
    public String getRegistrationId() {
        return prefs().getString(KEY_DEVICE_TOKEN, "");
    }

    /** Counts an app start; the stand-in has no statistics to report it to. */
    public void onAppStart() {
    }

    public void setAlias(String alias, String type, final UPushAliasCallback callback) {
        mMainHandler.post(() -> callback.onMessage(true, ""));
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    /** The handler incoming messages are given to. */
    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    /** The handler notification clicks are given to. */
    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mNotificationClickHandler;
    }

    public void setResourcePackageName(String packageName) {
        mResourcePackageName = packageName;
    }

    /** Most notifications kept in the shade at once; 0 means no limit. */
    public void setDisplayNotificationNumber(int number) {
        mDisplayNotificationNumber = number;
    }

    String getResourcePackageName() {
        return mResourcePackageName;
    }

    /**
     * Records a shown notification and returns the ids of the oldest ones that must go so that at most
     * the display number stay shown.
     */
    synchronized Integer[] recordShownNotification(int id) {
        mShownNotificationIds.addLast(id);
        Deque<Integer> excess = new ArrayDeque<>();
        while (mDisplayNotificationNumber > 0 && mShownNotificationIds.size() > mDisplayNotificationNumber) {
            excess.add(mShownNotificationIds.removeFirst());
        }
        return excess.toArray(new Integer[0]);
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
    }
}
