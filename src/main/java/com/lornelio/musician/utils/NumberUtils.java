/*
 * Validates mobile phone numbers against one precompiled pattern.
 */
package com.lornelio.musician.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 号码校验
 */
public class NumberUtils {

    /**
     * Matches 1, then a digit from 3 to 9, then nine more digits: exactly 11 digits in all.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为中国大陆 11 位手机号
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        // Surrounding whitespace is trimmed, so padded input still passes.
        return MOBILE.matcher(mobiles.trim()).matches();
    }
}
