/*
 * Stand-in for ReflectionUtils of Alibaba's phone-number auth SDK (com.mobile.auth.gatewayauth, shipped inside
 * Umeng U-Verify: com.umeng.umsdk:uverify-main, which no registry reachable here serves). Holds only the member the
 * app calls: getActivity(), the activity currently in the foreground. It reads the activities the process's
 * ActivityThread keeps (hidden platform fields, reached by reflection; Robolectric fills the same table) and
 * returns the one that is resumed.
 */
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class ReflectionUtils {

    private static final String TAG = "ReflectionUtils";

    /** The resumed activity, or null when none is in the foreground. */
    public static Activity getActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<?, ?> records = (Map<?, ?>) activitiesField.get(thread);
            Method isResumed = Activity.class.getMethod("isResumed");
            for (Object record : records.values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && (Boolean) isResumed.invoke(activity)) {
                    return activity;
                }
            }
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot read the running activities", e);
        }
        return null;
    }
}
