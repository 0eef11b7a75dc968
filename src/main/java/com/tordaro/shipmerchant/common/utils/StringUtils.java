package com.tordaro.shipmerchant.common.utils;

import android.text.TextUtils;

/**
 * Text helpers for list rows.
 */
public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * str cut to its first maxLength characters followed by "...", e.g. truncate("连云港市", 3)
     * gives "连云港..."; a string that fits, or null, is returned unchanged.
     */
    public static String truncate(String str, int maxLength) {
        if (str == null || str.length() <= maxLength) {
            return str;
        }
        return str.substring(0, maxLength) + "...";
    }

    /** Same as {@link #truncate}. */
    public static String limitLength(String str, int maxLength) {
        return truncate(str, maxLength);
    }
}
