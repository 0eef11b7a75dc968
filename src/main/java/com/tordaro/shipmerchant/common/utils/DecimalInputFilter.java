/*
 * InputFilter that stops further typing once the text already holds decimalPlaces digits after its
 * point, and turns a leading '.' typed into empty text into "0.".
 */
package com.tordaro.shipmerchant.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 自定义 InputFilter，限制小数点后可输入的位数
 */
public class DecimalInputFilter implements InputFilter {
    public int decimalPlaces;

    public DecimalInputFilter(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (dest.length() == 0 && source.equals(".")) {
            // 处理输入是以小数点开头的情况
            return "0.";
        }
        // 小数点后位数已满时不再接受输入
        String[] splitStr = dest.toString().split("\\.");
        // Example with decimalPlaces 2: dest "3.14" splits into ["3","14"], the right part has
        // length 2, so the insertion returns "" and is dropped; returning null keeps the source
        // unchanged.
        if (splitStr.length > 1) {
            String dotRight = splitStr[1];
            if (dotRight.length() == decimalPlaces) {
                return "";
            }
        }
        // 允许输入
        return null;
    }
}
