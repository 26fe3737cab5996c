/*
 * Persists login data, a skipped upgrade version and one-time guide flags in the default MMKV
 * key-value store. init must run before any other method, because each one calls
 * MMKV.defaultMMKV(). The auth and user objects are written with MMKV's Parcelable overload and
 * read back by class. cleanAuthInfo clears both of them together. Each guide flag has a setter
 * that only ever writes true and a getter that reads it back.
 */
package com.lornelio.musician.utils;

import android.content.Context;

import com.lornelio.musician.splash.LoginVerifyResult;
import com.lornelio.musician.splash.UserInfo;
import com.tencent.mmkv.MMKV;

public class StorageUtils {

    /**
     * These strings are the stored keys, so changing one makes values already saved under the old
     * key unreadable.
     */
    public static final String AUTH_INFO = "authinfo";

    public static final String USER_INFO = "userinfo";

    public static final String IGNORE_VERSION = "upgradeIgnoreVersion";

    public static final String IS_GUIDE_SHOWED = "isGuideShowed1";


    public static final String IS_GUIDE_SHOWEDTEST = "isGuideShowedTest";

    public static final String IS_GUIDE_PLAY_SHOWED = "isGuidePlayShowed";//演奏引导

    public static final String IS_GUIDE_DEVICE_SHOWED = "isGuideDeviceShowed";

    public static final String IS_GUIDE_DEVICE_SHOWEDT = "isGuideDeviceShowedT1";//T

    public static final String IS_GUIDE_DEVICE_SHOWEDTS = "isGuideDeviceShowedTs1";//TS

    public static final String IS_GUIDE_CP_SHOWED = "isGuideCpShowed";

    public static final String MEMBER_INFO = "memberinfo";

    /**
     * Call this once, before any other method here.
     */
    public static void init(Context context) {
        MMKV.initialize(context);
    }

    public static void saveAuthInfo(LoginVerifyResult authInfo) {
        MMKV.defaultMMKV().encode(AUTH_INFO, authInfo);
    }

    /**
     * Removes the user info too, so after logout getUserInfo returns nothing even if saveUserInfo
     * was never called with null.
     */
    public static void cleanAuthInfo() {
        MMKV.defaultMMKV().removeValueForKey(AUTH_INFO);
        MMKV.defaultMMKV().removeValueForKey(USER_INFO);
    }

    /**
     * Returns null when nothing is stored under this key.
     */
    public static LoginVerifyResult getAuthInfo() {
        return MMKV.defaultMMKV().decodeParcelable(AUTH_INFO, LoginVerifyResult.class);
    }

    public static void saveUserInfo(UserInfo authInfo) {
        MMKV.defaultMMKV().encode(USER_INFO, authInfo);
    }

    public static UserInfo getUserInfo() {
        return MMKV.defaultMMKV().decodeParcelable(USER_INFO, UserInfo.class);
    }

    public static void saveIgnoreVersion(int ignoreVersion) {
        MMKV.defaultMMKV().encode(IGNORE_VERSION, ignoreVersion);
    }

    /**
     * Reads 0 when no version has been saved.
     */
    public static int getIgnoreVersion() {
        return MMKV.defaultMMKV().decodeInt(IGNORE_VERSION);
    }

    /**
     * No method here writes false, so once set, the flag stays true until the app data is cleared.
     */
    public static void setGuideShowed() {
        MMKV.defaultMMKV().encode(IS_GUIDE_SHOWED, true);
    }

    /**
     * Reads false when the flag has never been set, which is the first-run case.
     */
    public static boolean getGuideShowed() {
        return MMKV.defaultMMKV().decodeBool(IS_GUIDE_SHOWED);
    }

    public static void setGuideShowedTeSt() {
        MMKV.defaultMMKV().encode(IS_GUIDE_SHOWEDTEST, true);
    }

    public static boolean getGuideShowedTest() {
        return MMKV.defaultMMKV().decodeBool(IS_GUIDE_SHOWEDTEST);
    }

    public static void setGuidePlayShowed() {
        MMKV.defaultMMKV().encode(IS_GUIDE_PLAY_SHOWED, true);
    }

    public static boolean getGuidePlayShowed() {
        return MMKV.defaultMMKV().decodeBool(IS_GUIDE_PLAY_SHOWED);
    }

    public static void setGuideDeviceShowed() {
        MMKV.defaultMMKV().encode(IS_GUIDE_DEVICE_SHOWED, true);
    }

    public static boolean getGuideDeviceShowed() {
        return MMKV.defaultMMKV().decodeBool(IS_GUIDE_DEVICE_SHOWED);
    }

    public static void setGuideDeviceShowedT() {
        MMKV.defaultMMKV().encode(IS_GUIDE_DEVICE_SHOWEDT, true);
    }

    public static boolean getGuideDeviceShowedT() {
        return MMKV.defaultMMKV().decodeBool(IS_GUIDE_DEVICE_SHOWEDT);
    }
    /**
     * Same pattern as the flags above, under its own key.
     */
    public static void setGuideDeviceShowedTs() {
        MMKV.defaultMMKV().encode(IS_GUIDE_DEVICE_SHOWEDTS, true);
    }

    public static boolean getGuideDeviceShowedTs() {
        return MMKV.defaultMMKV().decodeBool(IS_GUIDE_DEVICE_SHOWEDTS);
    }
    /**
     * Same pattern: the setter stores true and the getter reads false until then.
     */
    public static void setGuideCpShowed() {
        MMKV.defaultMMKV().encode(IS_GUIDE_CP_SHOWED, true);
    }

    public static boolean getGuideCpShowed() {
        return MMKV.defaultMMKV().decodeBool(IS_GUIDE_CP_SHOWED);
    }
}
