/*
 * The scroll loop runs in one Runnable that reposts itself. Attaching starts it and detaching
 * stops it, and each tick either moves the list down one row or jumps back to the top.
 */
package com.tordaro.shipmerchant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自动滚动的列表：显示在窗口上时每隔 3 秒向上滚动一行，滚到最后一行后回到第一行。
 */
public class AutoScrollListView extends ListView {
    public static final long SCROLL_INTERVAL = 3000L;
    public static final int SCROLL_DURATION = 500;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOneItem();
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public AutoScrollListView(Context context) {
        super(context);
    }

    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void scrollOneItem() {
        if (getAdapter() == null || getChildCount() == 0) {
            return;
        }
        // The end counts as reached when the last adapter item is visible and its bottom lies
        // within the bottom padding; setSelection then jumps to row 0 without animation.
        if (getLastVisiblePosition() >= getAdapter().getCount() - 1
                && getChildAt(getChildCount() - 1).getBottom() <= getHeight() - getListPaddingBottom()) {
            setSelection(0);
        } else {
            // The step is the first visible row's height plus the divider, for example 120 + 2 =
            // 122 px over 500 ms.
            smoothScrollBy(getChildAt(0).getHeight() + getDividerHeight(), SCROLL_DURATION);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the callback first stops a second attach from running two loops at once.
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, SCROLL_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
