/*
 * Stand-in for Umeng U-Push 6.4+ (com.umeng.umsdk:push). The only version served (6.0.1) has a different API and
 * native parts, and the push service cannot be reached from here. Holds only the members the app calls.
 */
package com.umeng.message;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.UUID;

/**
 * Registration answers with a device token generated once per install and kept in SharedPreferences;
 * setting an alias always succeeds. A click on a shown notification comes back here and goes to the
 * click handler by the message's after_open.
 */
public class PushAgent {

    private static final String PREFS_NAME = "umeng_push";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String ACTION_NOTIFICATION_CLICK = "com.umeng.message.NOTIFICATION_CLICK";
    private static final String EXTRA_MESSAGE = "message";

    private static PushAgent sInstance;

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mResourcePackageName;
    private int mDisplayNotificationNumber;
    private final Deque<Integer> mShownNotificationIds = new ArrayDeque<>();
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;
    private int mClickRequestCode;

    private PushAgent(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mResourcePackageName = mContext.getPackageName();
        BroadcastReceiver clicks = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onNotificationClick(intent.getStringExtra(EXTRA_MESSAGE));
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_NOTIFICATION_CLICK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(clicks, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(clicks, filter);
        }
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
            // Unlike U-Push, which gets the token from its server and can report onFailure, this
            // stub makes one locally: 64 hex digits from two UUIDs, cut to 44.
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
        // The alias is never sent anywhere and success is always reported, unlike U-Push, which
        // can report failure.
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

    /** The intent a shown notification fires when tapped: it carries the message back to {@link #onNotificationClick}. */
    synchronized PendingIntent clickIntent(UMessage msg) {
        Intent intent = new Intent(ACTION_NOTIFICATION_CLICK).setPackage(mContext.getPackageName())
                .putExtra(EXTRA_MESSAGE, msg.getRaw().toString());
        return PendingIntent.getBroadcast(mContext, ++mClickRequestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void onNotificationClick(String raw) {
        UMessage msg;
        try {
            msg = new UMessage(new JSONObject(raw));
        } catch (JSONException | NullPointerException e) {
            return;
        }
        UmengNotificationClickHandler handler = mNotificationClickHandler != null
                ? mNotificationClickHandler : new UmengNotificationClickHandler();
        if ("go_activity".equals(msg.after_open)) {
            handler.openActivity(mContext, msg);
        } else if ("go_custom".equals(msg.after_open)) {
            handler.dealWithCustomAction(mContext, msg);
        } else {
            handler.launchApp(mContext, msg);
        }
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
