/*
 * Stand-in for MMKV (com.tencent:mmkv). The real library is served, but its storage is native code (libmmkv.so)
 * that cannot load on the JVM. This class holds only the members the app calls (utils/StorageUtils) and keeps
 * the values in the app's SharedPreferences; Parcelables are marshalled through android.os.Parcel to Base64.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;

/**
 * Keeps every value in one private SharedPreferences file, mmkv.default, and writes each one at
 * once with commit, where MMKV itself stores values in its own memory-mapped files; as in MMKV,
 * defaultMMKV throws until initialize has run.
 */
public class MMKV {

    private static final String PREFS_NAME = "mmkv.default";

    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /** Returns the folder that holds the stored values. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sDefault = null;
        // Returns the shared_prefs folder, where MMKV returns its own root folder under the app's
        // files directory.
        return new File(sContext.getApplicationInfo().dataDir, "shared_prefs").getPath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            String data = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            return mPrefs.edit().putString(key, data).commit();
        } finally {
            parcel.recycle();
        }
    }

    public boolean encode(String key, int value) {
        return mPrefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String data = mPrefs.getString(key, null);
        if (data == null) {
            return null;
        }
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no public CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public int decodeInt(String key) {
        return mPrefs.getInt(key, 0);
    }

    public boolean decodeBool(String key) {
        return mPrefs.getBoolean(key, false);
    }

    public void removeValueForKey(String key) {
        mPrefs.edit().remove(key).commit();
    }
}
