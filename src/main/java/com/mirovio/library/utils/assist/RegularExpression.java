package com.mirovio.library.utils.assist;

import java.util.regex.Pattern;

/**
 * Format checks for the fields users type in: phone numbers, passwords, ID and credit codes.
 */
public class RegularExpression {
    /** Mainland mobile number: 11 digits starting with 13-19. */
    public static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    /** Fixed-line number with an optional area code, e.g. 021-12345678 or 87654321. */
    public static final String REGEX_PHONE = "^(0\\d{2,3}-?)?\\d{7,8}$";
    /** 15-digit or 18-character (last may be X) resident ID number. */
    public static final String REGEX_ID_CARD = "^\\d{15}$|^\\d{17}[\\dXx]$";
    /** 18-character unified social credit code (business licence). */
    public static final String REGEX_CREDIT_CODE = "^[0-9A-HJ-NPQRTUWXY]{2}\\d{6}[0-9A-HJ-NPQRTUWXY]{10}$";

    public static boolean isTelephone(String str) {
        return str != null && Pattern.matches(REGEX_MOBILE, str);
    }

    public static boolean isPhoneNumber(String str) {
        return str != null && Pattern.matches(REGEX_PHONE, str);
    }

    public static boolean isIDCard(String str) {
        return str != null && Pattern.matches(REGEX_ID_CARD, str);
    }

    public static boolean isYingyezhizhao(String str) {
        return str != null && Pattern.matches(REGEX_CREDIT_CODE, str.toUpperCase());
    }

    /**
     * True when the password passes the space check, i.e. holds no whitespace at all (callers
     * reject the input when this is false).
     */
    public static boolean isIncludeSpace(String str) {
        return str != null && !Pattern.compile("\\s").matcher(str).find();
    }

    /**
     * 8-20 characters of lowercase letters, uppercase letters, digits and symbols, with at least
     * three of those four kinds present.
     */
    public static boolean isPassword(String str) {
        if (str == null || str.length() < 8 || str.length() > 20 || !Pattern.matches("^[\\x21-\\x7e]+$", str)) {
            return false;
        }
        int kinds = 0;
        if (Pattern.compile("[a-z]").matcher(str).find()) kinds++;
        if (Pattern.compile("[A-Z]").matcher(str).find()) kinds++;
        if (Pattern.compile("\\d").matcher(str).find()) kinds++;
        if (Pattern.compile("[^a-zA-Z\\d]").matcher(str).find()) kinds++;
        return kinds >= 3;
    }
}
