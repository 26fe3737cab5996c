/*
 * Stand-in for Umeng U-Share (com.umeng.umsdk:share-core 7.x), which no reachable registry serves; sharing to and
 * signing in with WeChat/QQ cannot happen here anyway. Holds only the members the app calls.
 */
package com.umeng.socialize.utils;

import android.app.ActivityThread;
import android.content.Context;

public class ContextUtil {

    private static Context sContext;

    /** Remembers the app context given to UMShareAPI / ShareAction. */
    public static void setContext(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The app's package name. */
    public static String getPackageName() {
        Context context = sContext != null ? sContext : ActivityThread.currentApplication();
        return context.getPackageName();
    }
}
