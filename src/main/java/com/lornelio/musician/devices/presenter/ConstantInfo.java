/*
 * Process-wide singleton that holds the login token in memory, one reused Toast, and shared
 * preferences behind typed get and set helpers. Each preference helper opens the preferences
 * through PreferencesManager on first use, with whatever Context it is given, and later calls
 * reuse that instance. Writes use commit, which saves synchronously. Every toast goes through a
 * single Toast object, so a new message replaces the text on screen instead of waiting in a queue.
 */
package com.lornelio.musician.devices.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

public class ConstantInfo {

    private static ConstantInfo instance = null;
    private static Toast mToast = null;
    private static SharedPreferences ps;
    private String token_id;

    private ConstantInfo() {

    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static ConstantInfo getInstance() {
        if (instance == null) {
            synchronized (ConstantInfo.class) {
                if (instance == null) {
                    instance = new ConstantInfo();
                }
            }
        }
        return instance;
    }

    public String getToken_id() {
        return token_id;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }
    /**
     * The first call ties the Toast to the Context passed then; later calls only change its text
     * and duration before showing it again.
     */
    public void showToast(Context context, String value) {
        if (mToast == null) {
            mToast = Toast.makeText(context, value, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(value);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public void noLogin(Context context){
        showToast(context,"请你登录！");
    }

    public String getPreValueByKey(Context context, String key, String def) {
        if (ps == null) {
            ps = PreferencesManager.initialize(context);
        }
        return ps.getString(key, def);
    }
    public boolean getPreValueByKey(Context context, String key, boolean def) {
        if (ps == null) {
            ps = PreferencesManager.initialize(context);
        }
        return ps.getBoolean(key, def);
    }
    public void setPreValueByKey(Context context, String key, String value) {
        if (ps == null) {
            ps = PreferencesManager.initialize(context);
        }
        ps.edit().putString(key, value).commit();
    }
    public void setPreValueByKey(Context context, String key, boolean value) {
        if (ps == null) {
            ps = PreferencesManager.initialize(context);
        }
        ps.edit().putBoolean(key, value).commit();
    }

    public void setPreValueByKeyLong(Context context, String key, long value) {
        if (ps == null) {
            ps = PreferencesManager.initialize(context);
        }
        ps.edit().putLong(key, value).commit();
    }

    public long getPreValueByKeyLong(Context context, String key, long def) {
        if (ps == null) {
            ps = PreferencesManager.initialize(context);
        }
        return ps.getLong(key, def);
    }

    // 子线程调用时切回 UI 线程显示 Toast
    public void showSafeToast(final Context context, final String msg) {
        // The thread is judged by its name. Off that thread the Context must be an Activity,
        // because it is cast to post the toast to the UI thread. Empty messages are skipped in
        // both branches.
        if ("main".equals(Thread.currentThread().getName())) {
            if (msg.length() > 0) showToast(context, msg);
        } else {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (msg.length() > 0) showToast(context, msg);
                }
            });
        }
    }

}
