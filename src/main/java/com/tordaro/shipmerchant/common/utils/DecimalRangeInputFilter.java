/*
 * Input filter that accepts an edit only when the text it would produce parses as a number between
 * min and max; returning null keeps the typed characters and returning "" drops them.
 */
package com.tordaro.shipmerchant.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Edittext中InputFilter的过滤条件，只能输入一定范围的数字
 */

public class DecimalRangeInputFilter implements InputFilter {
    public double min;
    public double max;

    public DecimalRangeInputFilter(double min, double max) {
        this.min = min;
        this.max = max;
    }

    public DecimalRangeInputFilter(String min, String max) {
        this.min = Float.valueOf(min);
        this.max = Float.valueOf(max);
    }

    public final boolean isInRange(double a, double b, double c) {
        // Bounds may come in either order: isInRange(10, 0, 5) is true.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                String s = dest.toString().substring(index);
                // Two digits already after the dot block any further input to the right of it.
                if (s.length() == 3 && dstart > index) {
                    return "";
                }
            }
            StringBuilder builder = new StringBuilder(dest.toString());
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            // The edit is applied to a copy of the text first: with range 0 to 100, "1" typed
            // after "10" makes "101" and is refused; unparseable text falls to the catch and is
            // refused.
            float inputNum = Float.valueOf(builder.toString());
            if (isInRange(min, max, inputNum)) {
                return null;
            }
        } catch (Exception e) {

        }
        return "";
    }
}
