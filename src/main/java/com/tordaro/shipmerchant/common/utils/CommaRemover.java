/*
 * One-line string cleanup helper; a null argument throws NullPointerException.
 */
package com.tordaro.shipmerchant.common.utils;

public class CommaRemover {

    /**
     *
     * @param originalString 去掉字符串中的","和",县,"
     */
    public static String removeCommas(String originalString) {
        // The ",县," sequence is removed before single commas, because otherwise its commas would
        // vanish first and leave 县 behind.
        return originalString.replace(",县,", "").replace(",", "");
    }
}
