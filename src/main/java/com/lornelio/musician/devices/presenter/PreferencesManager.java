/*
 * Gives every caller the same private SharedPreferences file, opened through the application
 * context so the result does not depend on which component asks.
 */
package com.lornelio.musician.devices.presenter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 获取
 */
public class PreferencesManager {

    private static final String NAME = "musician_preferences";

    public static SharedPreferences initialize(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
