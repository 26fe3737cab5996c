/*
 * Small string helpers: lenient int parsing, case-insensitive highlighting, two-decimal rounding,
 * a short random id and a capped percentage.
 */
package com.lornelio.musician.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;
import java.util.UUID;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 62 characters (lowercase letters, digits, then uppercase letters), indexed 0 to 61.
     */
    private static final char[] CHARS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't',
            'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
            'U', 'V', 'W', 'X', 'Y', 'Z'};

    /**
     * 字符串转 int，无法转换时返回 0
     */
    public static int str2int(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 把 text 中出现的所有 keyword（忽略大小写）标成 color 色
     */
    public static SpannableStringBuilder setColor(String text, String keyword, int color) {
        // Null text becomes an empty builder rather than an exception.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return builder;
        }
        // Both strings are lowercased so matching ignores case, while the spans are set at the
        // same positions in the original text.
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        int index = lowerText.indexOf(lowerKey);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(color), index, index + lowerKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Continuing after each match finds only non-overlapping hits, so "aaa" with keyword
            // "aa" colors only the first two letters.
            index = lowerText.indexOf(lowerKey, index + lowerKey.length());
        }
        return builder;
    }

    /**
     * 保留两位小数（四舍五入）
     */
    public static String m2(double value) {
        // Going through String.valueOf keeps the short decimal form: 2.675 rounds to 2.68, whereas
        // new BigDecimal(2.675) is slightly smaller and would give 2.67.
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 8 位短 uuid，用作支付签名的随机串
     */
    public static String generateShortUuid() {
        StringBuilder sb = new StringBuilder();
        // Leaves 32 hex characters, which are read as 8 groups of 4.
        String uuid = UUID.randomUUID().toString().replace("-", "");
        for (int i = 0; i < 8; i++) {
            String str = uuid.substring(i * 4, i * 4 + 4);
            int x = Integer.parseInt(str, 16);
            // Each group is 0..65535 and 0x3E is 62, so "00ff" = 255 gives 255 % 62 = 7, which is
            // 'h'.
            sb.append(CHARS[x % 0x3E]);
        }
        return sb.toString();
    }

    /**
     * current 占 total 的百分比（取整），如 "37%"
     */
    public static String percentTwo(long current, long total) {
        if (total <= 0) {
            return "0%";
        }
        // The division truncates, so 1 of 3 gives 33%; results above 100 are capped at 100%.
        long percent = current * 100 / total;
        if (percent > 100) {
            percent = 100;
        }
        return percent + "%";
    }
}
