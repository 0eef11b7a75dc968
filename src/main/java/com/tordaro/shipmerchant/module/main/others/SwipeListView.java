package com.tordaro.shipmerchant.module.main.others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView whose rows slide left to uncover a button kept to the right of the row's content (the
 * row's last child, e.g. a delete button). A swipe past half of that button's width leaves the row
 * open; a shorter one, or a touch on another row, closes it. Taps and vertical scrolls pass through.
 */
public class SwipeListView extends ListView {
    public int touchSlop;
    public float downX;
    public float downY;
    public View touchedRow;
    public View openRow;
    public boolean swiping;

    public SwipeListView(Context context) {
        this(context, null);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Width of the hidden button of a row: its last child's width, or 0 for a row with one child.
     */
    public int hiddenWidth(View row) {
        if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() < 2) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        return group.getChildAt(group.getChildCount() - 1).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            int position = pointToPosition((int) downX, (int) downY);
            touchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
            if (openRow != null && openRow != touchedRow) {
                openRow.scrollTo(0, 0);
                openRow = null;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && touchedRow != null && hiddenWidth(touchedRow) > 0) {
            float dx = downX - ev.getX();
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                swiping = true;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swiping || touchedRow == null) {
            return super.onTouchEvent(ev);
        }
        int hidden = hiddenWidth(touchedRow);
        int start = touchedRow == openRow ? hidden : 0;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int scroll = (int) (start + downX - ev.getX());
                touchedRow.scrollTo(Math.max(0, Math.min(hidden, scroll)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedRow.getScrollX() > hidden / 2) {
                    touchedRow.scrollTo(hidden, 0);
                    openRow = touchedRow;
                } else {
                    touchedRow.scrollTo(0, 0);
                    openRow = null;
                }
                swiping = false;
                return true;
            default:
                return true;
        }
    }
}
