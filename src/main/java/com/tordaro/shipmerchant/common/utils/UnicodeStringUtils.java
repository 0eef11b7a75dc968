/*
 * Utilities for plain strings: turning backslash escape sequences back into characters, giving a
 * fixed currency unit, and shortening text with a trailing "...". Each method is static and works
 * only on its arguments.
 */
package com.tordaro.shipmerchant.common.utils;

public class UnicodeStringUtils {

    // 将 \\uxxxx 以及 \\t、\\r、\\n、\\f 等转义序列还原为对应字符
    public static String unescape(String input) {
        // A null input throws NullPointerException here, and an empty input returns an empty
        // string.
        StringBuffer buffer = new StringBuffer(input.length());
        for (int index = 0; index < input.length(); ) {
            char current = input.charAt(index++);
            if (current == '\\') {
                char escaped = input.charAt(index++);
                if (escaped == 'u') {
                    int value = 0;

                    for (int digit = 0; digit < 4; ++digit) {
                        char hex = input.charAt(index++);
                        switch (hex) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + hex - 48;
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + hex - 65;
                                break;
                            default:
                                switch (hex) {
                                    case 'a':
                                    case 'b':
                                    case 'c':
                                    case 'd':
                                    case 'e':
                                    case 'f':
                                        value = (value << 4) + 10 + hex - 97;
                                        break;
                                    default:
                                        throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                                }
                        }
                    }

                    buffer.append((char) value);
                } else {
                    // Escapes other than t, r, n and f fall through unchanged, so "\\" becomes a
                    // backslash and "\q" becomes q.
                    switch (escaped) {
                        case 't':
                            escaped = 9;
                            break;
                        case 'r':
                            escaped = 13;
                            break;
                        case 'n':
                            escaped = 10;
                            break;
                        case 'f':
                            escaped = 12;
                    }

                    buffer.append(escaped);
                }
            } else {
                buffer.append(current);
            }
        }
        return buffer.toString();
    }

    public static String getCurrencyUnit(String value) {
        return "元";
    }

    public static String ellipsize(String text, int maxLength) {
        // Length is counted in UTF-16 chars. A result that gets cut is maxLength + 3 long, for
        // example 10 chars with maxLength 4 gives 4 chars plus "...". A negative maxLength makes
        // substring throw.
        return text.length() <= maxLength ? text : (new StringBuffer()).append(text.substring(0, maxLength) + "...").toString();
    }

}
