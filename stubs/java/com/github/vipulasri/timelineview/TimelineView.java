// Stand-in for vipulasri's TimelineView (library not served): a vertical timeline cell drawing a line above and below a centred marker drawable.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    private Drawable marker;
    private final int markerSize;
    private final Paint linePaint = new Paint();

    public TimelineView(Context context) {
        this(context, null);
    }

    /**
     * Attributes only reach View, so the marker comes from setMarker alone; the library's
     * TimelineView reads its marker, size and line settings from them.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        markerSize = (int) (20 * density);
        linePaint.setColor(0xFFBDBDBD);
        linePaint.setStrokeWidth(2 * density);
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = markerSize + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(markerSize, Math.min(getWidth(), getHeight()));
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;
        canvas.drawLine(cx, 0, cx, cy - size / 2f, linePaint);
        canvas.drawLine(cx, cy + size / 2f, cx, getHeight(), linePaint);
        if (marker != null) {
            marker.setBounds(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
            marker.draw(canvas);
        }
    }
}
