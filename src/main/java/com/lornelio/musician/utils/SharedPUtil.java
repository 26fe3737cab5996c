/*
 * Reads and writes simple settings in one private preferences file through the app-wide context,
 * so it works only once MusicianApp.mAppContext has been set.
 */
package com.lornelio.musician.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lornelio.musician.MusicianApp;

/**
 * SharedPreferences 简单读写
 */
public class SharedPUtil {

    private static final String FILE_NAME = "musician_config";

    private static SharedPreferences getSp() {
        return MusicianApp.mAppContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes them to disk in the background,
        // so a later get in the same process already sees the new value.
        getSp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static void setString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }
}
