package com.mirovio.library.utils.assist;

/**
 * Small string helpers for display text.
 */
public class StringUtil {

    /** The string itself, or "" for null or the literal "null" the server sometimes sends. */
    public static String formatString(String str) {
        return str == null || "null".equals(str) ? "" : str;
    }

    /** str cut to its first maxLength characters followed by "...", or str unchanged if it fits. */
    public static String subWithDots(String str, int maxLength) {
        if (str == null || str.length() <= maxLength) {
            return str;
        }
        return str.substring(0, maxLength) + "...";
    }

    /** The strings joined in order; null parts are skipped. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
