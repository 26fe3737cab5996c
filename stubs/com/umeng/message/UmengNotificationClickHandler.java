/*
 * Stand-in for Umeng U-Push 6.4+ (com.umeng.umsdk:push). The only version served (6.0.1) has a different API and
 * native parts, and the push service cannot be reached from here. Holds only the members the app calls.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

import java.util.Map;

/**
 * Handles clicks on push notifications: open the activity named in the message, or launch the app.
 */
public class UmengNotificationClickHandler {

    public void openActivity(Context context, UMessage msg) {
        if (TextUtils.isEmpty(msg.activity)) {
            return;
        }
        Intent intent = new Intent().setClassName(context, msg.activity.trim())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startActivity(intent);
    }

    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startActivity(intent);
    }

    /** The notification was swiped away; the real SDK only reports this to Umeng's statistics. */
    public void dismissNotification(Context context, UMessage msg) {
    }

    /** Custom click actions are app-defined; the app's subclass carries them out. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
