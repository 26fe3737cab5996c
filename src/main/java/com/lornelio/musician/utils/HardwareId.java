/*
 * Produces a device identifier formatted as four dash-separated groups of four uppercase
 * characters. The native library is loaded when the class is initialised. On the first request,
 * the native hardware string is joined with the ANDROID_ID setting and hashed with MD5, and the
 * first sixteen characters of the hash are formatted. The result is cached in a static field, and
 * the synchronized getter stops concurrent first calls from building it twice.
 */
package com.lornelio.musician.utils;

import android.provider.Settings;

import com.lornelio.musician.MusicianApp;

import java.security.MessageDigest;

public class HardwareId {
    private static String hid;

    static {
        // If the hardware_id library cannot be loaded, class initialisation fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("hardware_id");
    }

    /**
     * return hardware id
     * @return
     */
    public static synchronized String getHardwareId() {
        if (hid == null) {
            buildHardwareId();
        }
        return hid;
    }

    private static String md5Dig(String val) {
        MessageDigest md5 = null;
        String result;

        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes("UTF-8"));
            byte[] encoded = md5.digest();
            StringBuffer buf = new StringBuffer();
            // Writes each byte as two lowercase hex digits, adding a leading 0 when toHexString
            // gives one digit (0x0A becomes "0a"). A 16-byte digest therefore yields 32
            // characters.
            for (int i = 0; i < encoded.length; i++) {
                if (Integer.toHexString(0xFF & encoded[i]).length() == 1) {
                    buf.append("0").append(Integer.toHexString(0xFF & encoded[i]));
                } else {
                    buf.append(Integer.toHexString(0xFF & encoded[i]));
                }
            }
            result = buf.toString();

        } catch (Exception e) {
            // Any failure, such as an unsupported algorithm or encoding, gives an empty string.
            result = "";
        }

        return result;
    }


    /**
     * build hardware id
     */
    private static void buildHardwareId() {
        // String concatenation turns a null from either source into the text "null" rather than
        // failing.
        String id = md5Dig(nativeGetHardwareId() +
                Settings.System.getString(MusicianApp.mAppContext.getContentResolver(), Settings.Secure.ANDROID_ID));

        // Pads short results, including the empty failure result, so the four substrings below
        // always have sixteen characters to read.
        if (id.length() < 16) {
            id += "0000000000000000";
        }

        id = id.toUpperCase();

        //
        // formatter the hardware id like:
        //
        // 0000-0000-0000-0000
        //
        String formattedId = "";
        for (int i = 0; i < 4; ++i) {

            if (i > 0) {
                formattedId += "-";
            }

            // Takes characters 0-3, 4-7, 8-11 and 12-15; the remaining digest characters are
            // dropped.
            formattedId += id.substring(i * 4, (i + 1) * 4);
        }

        hid = formattedId;
    }

    /**
     * 采用native代码获取硬件id
     */
    private static native String nativeGetHardwareId();
}
