/*
 * Computes the MD5 digest of a string and renders it as lowercase hex.
 */
package com.lornelio.musician.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 工具
 */
public class Md5Util {

    /**
     * @return 字符串 UTF-8 编码后的 MD5，32 位小写十六进制
     */
    public static String get(String content) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // A null content throws NullPointerException here.
        byte[] digest = md5.digest(content.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking turns the signed byte into 0..255, so byte -1 gives "ff" instead of
            // "ffffffff".
            String hex = Integer.toHexString(0xFF & b);
            // Single digits are padded: 0x0a gives "a" and becomes "0a", which keeps the result at
            // 32 characters.
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
