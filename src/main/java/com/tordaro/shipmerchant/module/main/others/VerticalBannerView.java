package com.tordaro.shipmerchant.module.main.others;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tordaro.shipmerchant.R;

/**
 * One-line ticker that scrolls its adapter's items upwards, one every gap milliseconds (attribute
 * gap, default 4000), each move taking animDuration milliseconds (default 1000). Two rows are
 * kept: the shown one and the next one below it, which slides in. getmPosition is the index of
 * the item shown now.
 */
public class VerticalBannerView extends LinearLayout {
    public int mGap = 4000;
    public int mAnimDuration = 1000;
    public VerticalBannerAdapter mAdapter;
    public View mFirstView;
    public View mSecondView;
    public int mPosition;
    public boolean isScrolling;

    public final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
        }
    };

    public VerticalBannerView(Context context) {
        this(context, null);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerticalBannerView);
            mGap = array.getInteger(R.styleable.VerticalBannerView_gap, mGap);
            mAnimDuration = array.getInteger(R.styleable.VerticalBannerView_animDuration, mAnimDuration);
            array.recycle();
        }
    }

    /**
     * Stops any scrolling and shows the adapter's first item; the second row holds the next one.
     */
    public void setAdapter(VerticalBannerAdapter adapter) {
        stopScroll();
        mAdapter = adapter;
        removeAllViews();
        mPosition = 0;
        mFirstView = null;
        mSecondView = null;
        if (adapter.getCount() == 0) {
            return;
        }
        mFirstView = adapter.createView(this);
        adapter.bindView(mFirstView, adapter.getItem(0));
        addView(mFirstView);
        if (adapter.getCount() > 1) {
            mSecondView = adapter.createView(this);
            adapter.bindView(mSecondView, adapter.getItem(1));
            addView(mSecondView);
        }
    }

    /**
     * Starts the ticker. Nothing moves with fewer than two items, and isScrolling stays false.
     */
    public void startScroll() {
        if (isScrolling || mAdapter == null || mAdapter.getCount() < 2) {
            return;
        }
        isScrolling = true;
        postDelayed(mScrollRunnable, mGap);
    }

    public void stopScroll() {
        removeCallbacks(mScrollRunnable);
        isScrolling = false;
    }

    public boolean isScrolling() {
        return isScrolling;
    }

    public int getmPosition() {
        return mPosition;
    }

    public void scrollToNext() {
        final View first = mFirstView;
        final View second = mSecondView;
        float distance = getHeight();
        ObjectAnimator out = ObjectAnimator.ofFloat(first, "translationY", 0, -distance);
        ObjectAnimator in = ObjectAnimator.ofFloat(second, "translationY", 0, -distance);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(out, in);
        set.setDuration(mAnimDuration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mFirstView != first) {
                    // setAdapter replaced the rows while this move ran.
                    return;
                }
                // The row that left goes below the shown one and takes the item after it.
                first.setTranslationY(0);
                second.setTranslationY(0);
                removeView(first);
                addView(first);
                mFirstView = second;
                mSecondView = first;
                mPosition = (mPosition + 1) % mAdapter.getCount();
                mAdapter.bindView(first, mAdapter.getItem((mPosition + 1) % mAdapter.getCount()));
                if (isScrolling) {
                    removeCallbacks(mScrollRunnable);
                    postDelayed(mScrollRunnable, mGap);
                }
            }
        });
        set.start();
    }

    /**
     * Each row is as tall as this view, so only the shown row is visible; the next one waits
     * below, clipped.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mFirstView != null) {
            height = mFirstView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        int rowHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
    }
}
