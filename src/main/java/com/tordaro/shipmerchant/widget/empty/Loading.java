/*
 * Draws a ring centred in the view's padded square: a full background circle and, while the
 * animator runs, a quarter arc that goes round once per second. When the animator is stopped, it
 * draws a progress arc clockwise from the top instead. The animator's listener writes angle and
 * invalidates, and onDraw checks whether the animator is started to pick the arc. Attaching starts
 * it when autoRun is set and the view is visible; detaching cancels it.
 */
package com.tordaro.shipmerchant.widget.empty;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.tordaro.shipmerchant.R;

/**
 * 圆环加载动画：底色圆环上转动一段前景弧。未运行时按 progress 画出静止的进度弧。
 */
public class Loading extends View {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Yields degrees 0 to 360, copied into angle on each frame.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
    private float progress;
    private float angle;
    private boolean autoRun;

    public Loading(Context context) {
        this(context, null);
    }

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Loading);
        // Auto-start is on unless the layout sets gAutoRun to false.
        autoRun = a.getBoolean(R.styleable.Loading_gAutoRun, true);
        int backgroundColor = a.getColor(R.styleable.Loading_gBackgroundColor, Color.parseColor("#1F000000"));
        int foregroundColor = a.getColor(R.styleable.Loading_gForegroundColor, Color.parseColor("#FF3B7CF5"));
        float backgroundLine = a.getDimension(R.styleable.Loading_gBackgroundLineSize, 2 * density);
        float foregroundLine = a.getDimension(R.styleable.Loading_gForegroundLineSize, 3 * density);
        // A value of 0 draws no foreground arc while stopped.
        progress = a.getFloat(R.styleable.Loading_gProgressFloat, 0f);
        a.recycle();

        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(backgroundLine);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setStrokeWidth(foregroundLine);

        animator.setDuration(1000);
        // Repeats without end, and the linear interpolator keeps the speed constant at 360° per
        // 1000 ms.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    /** Starts turning the arc; does nothing while it already turns. */
    public void start() {
        // Prevents a second start from restarting the sweep at 0 while it already turns.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /** Stops turning; the ring then shows the progress. */
    public void stop() {
        // Cancel leaves the last angle behind, so it is reset and the view redrawn, letting onDraw
        // switch to the progress arc.
        animator.cancel();
        angle = 0;
        invalidate();
    }

    public boolean isRunning() {
        return animator.isStarted();
    }

    /** Progress from 0 to 1, drawn while the ring does not turn. */
    public void setProgress(float progress) {
        // Clamped to 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Visibility is checked only here; a view made visible later does not start by itself.
        if (autoRun && getVisibility() == VISIBLE) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator so it no longer invalidates a detached view. A later attach
        // starts it again when autoRun is set.
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets by half the thicker stroke, since strokes are centred on the oval and would
        // otherwise be clipped at the edges.
        float inset = Math.max(backgroundPaint.getStrokeWidth(), foregroundPaint.getStrokeWidth()) / 2;
        // Example: 200×100 px, no padding, 6 px stroke gives inset 3 and size 100, so the oval is
        // x 53..147 and y 3..97, centred horizontally.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + inset;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        if (animator.isStarted()) {
            // drawArc measures from 3 o'clock, so subtracting 90 makes angle 0 start at 12
            // o'clock.
            canvas.drawArc(oval, angle - 90, 90, false, foregroundPaint);
        } else if (progress > 0) {
            // Progress 0.25 sweeps 90° clockwise from the top.
            canvas.drawArc(oval, -90, 360 * progress, false, foregroundPaint);
        }
    }
}
