/*
 * Stand-in for Umeng U-Push 6.4+ (com.umeng.umsdk:push). The only version served (6.0.1) has a different API and
 * native parts, and the push service cannot be reached from here. Holds only the members the app calls.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

/**
 * Handles incoming messages: a notification message is shown in the notification shade, a custom message
 * is left to the app's subclass.
 */
public class UmengMessageHandler {

    static final String CHANNEL_ID = "umeng_push";

    public void dealWithNotificationMessage(Context context, UMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "推送通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        int id = (int) (System.currentTimeMillis() & 0x7fffffff);
        manager.notify(id, getNotification(context, msg));
        for (Integer old : PushAgent.getInstance(context).recordShownNotification(id)) {
            manager.cancel(old);
        }
    }

    /** Custom messages carry app-defined data that the app's subclass interprets; the base class shows nothing. */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public Notification getNotification(Context context, UMessage msg) {
        String pkg = PushAgent.getInstance(context).getResourcePackageName();
        int icon = context.getResources().getIdentifier("umeng_push_notification_default_small_icon", "drawable", pkg);
        if (icon == 0) {
            icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                    : android.R.drawable.stat_notify_chat;
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        return builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setSmallIcon(icon)
                .setAutoCancel(true)
                .setContentIntent(PushAgent.getInstance(context).clickIntent(msg))
                .build();
    }
}
