/*
 * InputFilter that rejects an edit as a whole when it would make the text longer than maxLength.
 */
package com.tordaro.shipmerchant.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 自定义 InputFilter，限制输入的最大长度
 */
public class MaxLengthInputFilter implements InputFilter {
    public int maxLength;

    public MaxLengthInputFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The resulting length is the current length minus the replaced span plus the inserted
        // span; for example, 10 chars with 2 replaced by 3 gives 11.
        if (dest.length() - (dend - dstart) + (end - start) > maxLength) {
            // 不允许输入超过最大长度的字符
            return "";
        }
        // 允许输入
        return null;
    }

}
