/*
 * Shows a three-column grid of text keys and reports each tap to the registered listener as its
 * position and label. The grid's adapter reads the same keys array that setKeyboardKeys replaces,
 * so notifying the adapter redraws the grid from the new labels. Positions are indexes into that
 * array, left to right and row by row.
 */
package com.tordaro.shipmerchant.widget.board;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordaro.shipmerchant.R;

/**
 * 自定义数字键盘：3 列按键，按键文字由 setKeyboardKeys 给出，点击时把按键位置和文字交给
 * OnKeyboardClickListener。
 */
public class Keyboard extends LinearLayout {
    private final GridView gridView;
    /**
     * Empty until setKeyboardKeys is called, so the grid starts with no keys.
     */
    private String[] keys = new String[0];
    private OnKeyboardClickListener onKeyboardClickListener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        gridView = new GridView(context);
        gridView.setId(R.id.gv_keyboard);
        gridView.setNumColumns(3);
        // A 1dp gap, rounded to pixels. The grey layout background shows through it as lines
        // between the white keys.
        int gap = Math.round(getResources().getDisplayMetrics().density);
        gridView.setHorizontalSpacing(gap);
        gridView.setVerticalSpacing(gap);
        gridView.setAdapter(new KeyAdapter());
        // A tap with no listener set is dropped. position indexes keys directly because the
        // adapter's count is keys.length.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (onKeyboardClickListener != null) {
                onKeyboardClickListener.onKeyClick(position, keys[position]);
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The key labels, left to right and top to bottom. */
    public void setKeyboardKeys(String[] keys) {
        // Null becomes an empty array, so the adapter reports zero keys and never reads a null
        // array.
        this.keys = keys == null ? new String[0] : keys;
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    public void setOnClickKeyboardListener(OnKeyboardClickListener onKeyboardClickListener) {
        this.onKeyboardClickListener = onKeyboardClickListener;
    }

    public interface OnKeyboardClickListener {
        void onKeyClick(int position, String value);
    }

    private class KeyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return keys.length;
        }

        @Override
        public Object getItem(int position) {
            return keys[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled key when GridView passes one. Only a newly made key gets its
            // styling, but every key gets its label set below.
            TextView key = (TextView) convertView;
            if (key == null) {
                key = new TextView(parent.getContext());
                key.setId(R.id.tv_keyboard_keys);
                key.setGravity(Gravity.CENTER);
                key.setBackgroundColor(Color.WHITE);
                key.setTextColor(Color.parseColor("#333333"));
                key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                // Sets a minimum key height of 52dp, for example 156 px at density 3.
                key.setMinHeight(Math.round(52 * parent.getResources().getDisplayMetrics().density));
            }
            key.setText(keys[position]);
            return key;
        }
    }
}
