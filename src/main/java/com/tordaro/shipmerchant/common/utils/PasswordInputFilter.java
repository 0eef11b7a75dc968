package com.tordaro.shipmerchant.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 自定义 InputFilter，过滤输入中的空白字符（空格、换行等）
 */
public class PasswordInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the input as typed; otherwise the input without its whitespace
        return kept;
    }
}
