/*
 * Process-wide singleton for small app helpers: it holds a token id in memory, shows toasts
 * through one reused Toast, and reads and writes String, boolean and long values in
 * SharedPreferences. The preferences handle is static and is created lazily by
 * PreferencesManager.initialize from the first Context passed to any accessor. Every later call
 * reuses that handle, so the contexts passed afterwards are not used for it. showSafeToast either
 * shows the toast on the calling thread or posts it to an Activity's UI thread.
 */
package com.lornelio.musician.devices.Bean;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.lornelio.musician.devices.presenter.PreferencesManager;

public class ConstantInfo {

    /**
     * Held only in memory; nothing in this class writes it to preferences, so it is gone when the
     * process ends.
     */
    private String token_id;

    /**
     * One static toast is shared, so a new message replaces the text of the toast already showing
     * instead of queuing another one; it is built with the first caller's context.
     */
    private static Toast mToast;
    private static ConstantInfo instance;

    private static SharedPreferences preferences;

    private ConstantInfo() {

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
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

    public void showToast(Context context, String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else{
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * 提示登录
     */
    public void noLogin(Context context){
        ConstantInfo.getInstance().showToast(context,"请你登录！");
    }



    /**
     * 通过key获取SharedPreferences的value
     *
     * @param context
     * @param key
     * @return String
     */
    public String getPreValueByKey(Context context, String key, String defaultValue) {
        if (null == preferences) {
            preferences = PreferencesManager.initialize(context);
        }

        return preferences.getString(key, defaultValue);
    }

    public boolean getPreValueByKey(Context context, String key, boolean defaultValue) {
        if (null == preferences) {
            preferences = PreferencesManager.initialize(context);
        }

        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * 通过key设置SharedPreferences的Value
     *
     * @param key
     * @param value
     */
    public void setPreValueByKey(Context context, String key, String value) {
        if (null == preferences) {
            preferences = PreferencesManager.initialize(context);
        }

        // commit() writes synchronously and blocks the caller until the write is done; its boolean
        // result is dropped.
        preferences.edit().putString(key, value).commit();
    }
    public void setPreValueByKey(Context context, String key, boolean value) {
        if (null == preferences) {
            preferences = PreferencesManager.initialize(context);
        }

        preferences.edit().putBoolean(key, value).commit();
    }
    /**
     * Long类型 添加值
     * @param context
     * @param key
     * @param value
     */
    public void setPreValueByKeyLong(Context context, String key,long value) {
        if (null == preferences) {
            preferences = PreferencesManager.initialize(context);
        }

        preferences.edit().putLong(key, value).commit();
    }

    /**
     * Long类型 获取值
     * @param context
     * @param key
     */
    public long getPreValueByKeyLong(Context context, String key,long defaultValue) {
        if (null == preferences) {
            preferences = PreferencesManager.initialize(context);
        }

        return preferences.getLong(key, defaultValue);
    }

    /**
     * 线程安全的吐司
     */
    public void showSafeToast(final Context context,final String msg){
        // Decides by the thread's name, not its Looper; any other name goes through runOnUiThread,
        // which requires context to be an Activity or the cast throws ClassCastException.
        if("main".equals(Thread.currentThread().getName())){
            showToast(context,msg);
        }else{
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showToast(context,msg);
                }
            });
        }
    }

}
