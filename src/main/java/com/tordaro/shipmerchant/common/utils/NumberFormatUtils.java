/*
 * Two decimal formatters for display: formatMoney always shows two decimals, while formatNumber
 * shows up to two and drops trailing zeros.
 */
package com.tordaro.shipmerchant.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 格式化数字保留两位小数
 */
public class NumberFormatUtils {

    /**
     * 四舍五入保留两位小数，不足两位时补0
     */
    public static String formatMoney(double inputMoney){
        // String.valueOf avoids the binary expansion of the double, so 2.675 rounds half-up to
        // 2.68 instead of 2.67.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(inputMoney));
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
    }


    /**
     * 数字保留两位小数点
     *
     */
    public static String formatNumber(Double dou) {

        if (dou != null) {
            DecimalFormat df = new DecimalFormat("##0.##");
            df.setRoundingMode(RoundingMode.HALF_UP);
            // For example, 3.456 gives "3.46" and 3.0 gives "3".
            return df.format(dou);
        } else {
            return "";

        }
    }
}
