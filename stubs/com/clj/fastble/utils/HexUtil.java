/*
 * Stand-in for FastBle (com.clj.fastble:FastBleLib:2.3.x/2.4.0), which no registry reachable here serves (it was
 * published on jcenter/JitPack only). Holds only the members the app calls.
 */
package com.clj.fastble.utils;

public class HexUtil {

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /** Lower-case hex digits, two per byte, optionally separated by spaces; null for null or empty data. */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            if (addSpace && sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
