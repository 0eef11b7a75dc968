/*
 * Builds a vertical pair of an EditText and, under it, a counter TextView, styled from the
 * classic_* attributes. An InputFilter limits what can be typed, pasted or set. A TextWatcher
 * refreshes the counter after every edit. Both measure text with count(), so the limit and the
 * shown number always agree: count() is plain characters, or, when ignoreCnOrEn is false, every
 * char above 0x7f weighs two.
 */
package com.tordaro.shipmerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;

/**
 * 多行输入框，右下角显示 "已输入/上限" 字数。达到上限 (classic_maxCount，默认 240) 后不能再输入。
 * classic_ignoreCnOrEn 为 false 时汉字按 2 个字计。
 */
public class LinesEditView extends LinearLayout {
    private final EditText contentView;
    private final TextView countView;
    private final int maxCount;
    private final boolean ignoreCnOrEn;

    public LinesEditView(Context context) {
        this(context, null);
    }

    public LinesEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinesEditView);
        // Upper bound of count(), not of characters: with ignoreCnOrEn false, 240 allows 240 ASCII
        // letters but only 120 chars above 0x7f.
        maxCount = a.getInteger(R.styleable.LinesEditView_classic_maxCount, 240);
        ignoreCnOrEn = a.getBoolean(R.styleable.LinesEditView_classic_ignoreCnOrEn, true);
        String hintText = a.getString(R.styleable.LinesEditView_classic_hintText);
        String contentText = a.getString(R.styleable.LinesEditView_classic_contentText);
        int hintTextColor = a.getColor(R.styleable.LinesEditView_classic_hintTextColor, Color.parseColor("#999999"));
        int contentTextColor = a.getColor(R.styleable.LinesEditView_classic_contentTextColor, Color.parseColor("#333333"));
        // The 14sp default is turned into pixels by scaledDensity, so a default and a given
        // dimension can both be passed as pixels to setTextSize below.
        float contentTextSize = a.getDimension(R.styleable.LinesEditView_classic_contentTextSize, 14 * getResources().getDisplayMetrics().scaledDensity);
        // Default height is 120dp, for example 240 px at density 2.
        int contentViewHeight = a.getDimensionPixelSize(R.styleable.LinesEditView_classic_contentViewHeight, Math.round(120 * density));
        a.recycle();

        contentView = new EditText(context);
        contentView.setId(R.id.id_et_input);
        contentView.setGravity(Gravity.TOP | Gravity.START);
        contentView.setBackground(null);
        contentView.setHint(hintText);
        contentView.setHintTextColor(hintTextColor);
        contentView.setTextColor(contentTextColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        // setFilters replaces any filters the EditText had, so CountFilter is the only one.
        // Android also runs it on setText, so an over-long classic_contentText or setContentText
        // value is cut to the limit.
        contentView.setFilters(new InputFilter[]{new CountFilter()});
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, contentViewHeight));

        countView = new TextView(context);
        countView.setId(R.id.id_tv_input);
        countView.setGravity(Gravity.END);
        countView.setTextColor(hintTextColor);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(countView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Only afterTextChanged matters. It sees the text after the filter has cut it.
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        if (contentText != null) {
            contentView.setText(contentText);
        }
        // Needed when contentText is null, since then no setText fires the watcher and the counter
        // would stay empty instead of showing "0/240".
        updateCount();
    }

    public String getContentText() {
        return contentView.getText().toString();
    }

    public void setContentText(String text) {
        contentView.setText(text);
        // Puts the cursor after the last kept character. That can be before the end of the given
        // text when the filter cut it.
        contentView.setSelection(contentView.getText().length());
    }

    public void setHintText(String hint) {
        contentView.setHint(hint);
    }

    public EditText getContentEdit() {
        return contentView;
    }

    private void updateCount() {
        // For example, five chars with ignoreCnOrEn true and the default limit show "5/240".
        countView.setText(count(contentView.getText()) + "/" + maxCount);
    }

    /**
     * Works on UTF-16 chars. "ab中" counts 3 when ignoreCnOrEn is true and 1+1+2 = 4 when false. An
     * emoji is two chars above 0x7f and so counts 4.
     */
    private int count(CharSequence text) {
        if (ignoreCnOrEn) {
            return text.length();
        }
        int n = 0;
        for (int i = 0; i < text.length(); i++) {
            n += text.charAt(i) > 0x7f ? 2 : 1;
        }
        return n;
    }

    /** Keeps as much of an insertion as still fits under maxCount. */
    private class CountFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Weight that stays in dest once the replaced range dstart..dend is removed.
            int kept = count(dest) - count(dest.subSequence(dstart, dend));
            int i = start;
            // Takes source one char at a time while the total stays within maxCount. For example,
            // with limit 240, false ignoreCnOrEn and 238 kept, "a中b" keeps 'a' (239), then stops
            // because '中' would make 241, so 'b' is dropped as well.
            while (i < end && kept + count(source.subSequence(i, i + 1)) <= maxCount) {
                kept += count(source.subSequence(i, i + 1));
                i++;
            }
            // Null tells Android to accept source unchanged. Otherwise the fitting prefix replaces
            // it, which may be empty when nothing fits.
            return i == end ? null : source.subSequence(start, i);
        }
    }
}
