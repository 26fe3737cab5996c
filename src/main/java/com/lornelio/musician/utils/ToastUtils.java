/*
 * Shows toasts against the application context. show and showLongToast share one cached Toast, so
 * a new message replaces the current one instead of queueing behind it. showToastTime builds a new
 * centered toast on every call.
 */
package com.lornelio.musician.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.lornelio.musician.MusicianApp;

public class ToastUtils {
    /**
     * Shared by show and showLongToast. Its duration is the one given when it was first created.
     */
    private static Toast mToast;

    public static void show(String text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) return;
        if (mToast != null) {
            mToast.setText(text);
        } else {
            mToast = Toast.makeText(MusicianApp.getInstance(), text, Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showLongToast(String text) {
        if (TextUtils.isEmpty(text)) return;
        if (mToast != null) {
            // Only the text changes here, so the toast keeps whichever duration it was created
            // with.
            mToast.setText(text);
        } else {
            mToast = Toast.makeText(MusicianApp.getInstance(), text, Toast.LENGTH_LONG);
        }
        mToast.show();
    }


    public static void showToastTime(String text, int duration) {
        // Unlike the methods above, this one does not check for empty text and does not reuse the
        // cached toast.
        Toast toast = Toast.makeText(MusicianApp.getInstance(), text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


}
