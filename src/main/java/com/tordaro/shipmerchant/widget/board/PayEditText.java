/*
 * Collects a six-character entry shown as a row of six equal boxes, with a dot in each filled box.
 * Characters arrive through add, or its alias append, and leave through remove, deleteLast or
 * clear. Each call moves the end of password and updates the box at that index to match. The
 * listener fires when add brings the length to PASSWORD_LENGTH.
 */
package com.tordaro.shipmerchant.widget.board;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 支付密码输入框：一排 6 个格子，每输入一位显示一个圆点。数字由自定义键盘通过 add / remove 送入；
 * 填满 6 位时通知 OnInputFinishedListener。
 */
public class PayEditText extends LinearLayout {
    public static final int PASSWORD_LENGTH = 6;

    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private final StringBuilder password = new StringBuilder();
    private OnInputFinishedListener onInputFinishedListener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        // The outer border is density rounded, at least 1 px; density 1.5 gives 2 px.
        border.setStroke(Math.max(1, Math.round(density)), Color.parseColor("#DDDDDD"));
        setBackground(border);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable cell = new GradientDrawable();
            // Cell lines are half the density, rounded, with a minimum of 1 px: density 0.75
            // rounds 0.375 to 0, which becomes 1.
            cell.setStroke(Math.max(1, Math.round(density / 2)), Color.parseColor("#DDDDDD"));
            box.setBackground(cell);
            // Width 0 with weight 1 splits the row's width evenly among the six boxes.
            addView(box, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            boxes[i] = box;
        }
    }

    /** Adds one digit; ignored once all 6 are entered. Entering the 6th notifies the listener. */
    public void add(String value) {
        // Null or a full entry is ignored, so input after the sixth character changes nothing and
        // does not notify again.
        if (value == null || password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(value);
        // The index of the last character entered, so the third add fills boxes[2].
        boxes[password.length() - 1].setText("●");
        // The listener gets the whole entry, once per reach of the length; remove then add
        // notifies again.
        if (password.length() == PASSWORD_LENGTH && onInputFinishedListener != null) {
            onInputFinishedListener.onInputFinished(password.toString());
        }
    }

    /** Removes the last digit, if any. */
    public void remove() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            // After the delete, the length equals the index of the box that showed the removed
            // character: with 3 entered, the length becomes 2 and boxes[2] is emptied.
            boxes[password.length()].setText("");
        }
    }

    /** Same as {@link #add}. */
    public void append(String value) {
        add(value);
    }

    /** Same as {@link #remove}. */
    public void deleteLast() {
        remove();
    }

    /** Empties every box. */
    public void clear() {
        // Clearing does not notify the listener.
        password.setLength(0);
        for (TextView box : boxes) {
            box.setText("");
        }
    }

    /** The digits entered so far. */
    public String getText() {
        return password.toString();
    }

    public void setOnInputFinishedListener(OnInputFinishedListener onInputFinishedListener) {
        this.onInputFinishedListener = onInputFinishedListener;
    }

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }
}
