/*
 * Lets the user frame a picture and cut a square out of it. One Matrix maps bitmap pixels to view
 * pixels. onLayout computes the square clip frame and fits each new picture to cover it. Drag and
 * pinch gestures change the matrix, and keepClipCovered pulls it back so the frame is never partly
 * empty. clip() draws through the same matrix into a bitmap the size of the frame, while the inner
 * MaskView dims everything outside the frame.
 */
package com.tordaro.shipmerchant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tordaro.shipmerchant.R;

import java.io.InputStream;

/**
 * 头像裁剪布局：图片可拖动、双指缩放，上面盖一层半透明遮罩，中间留出圆形 (clipType 1) 或方形
 * (clipType 2) 的裁剪框，框宽为控件宽减去两边的 mHorizontalPadding。clip() 返回框内的图片。
 */
public class ClipViewLayout extends FrameLayout {
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_RECTANGLE = 2;

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    /**
     * View coordinates of the clip frame, recomputed on every layout; MaskView and clip() both
     * read it.
     */
    private final RectF clipRect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final int clipType;
    private final float horizontalPadding;
    private final float borderWidth;
    private Bitmap bitmap;
    private float lastX;
    private float lastY;
    /**
     * False until onLayout has fitted the current picture; setImageSrc resets it so each new
     * picture is fitted once.
     */
    private boolean fitted;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClipViewLayout);
        clipType = a.getInt(R.styleable.ClipViewLayout_clipType, TYPE_CIRCLE);
        // When the attributes are not set, the defaults are a 1 dp border and 30 dp of padding on
        // each side.
        borderWidth = a.getDimension(R.styleable.ClipViewLayout_clipBorderWidth, density);
        horizontalPadding = a.getDimension(R.styleable.ClipViewLayout_mHorizontalPadding, 30 * density);
        a.recycle();

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // The ImageView is added first so the mask added next draws on top of it.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new MaskView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' focus point, then corrects so the frame stays covered;
                // zooming out stops once the picture just fills the frame.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepClipCovered();
                return true;
            }
        });
    }

    /** Loads the picture at uri, scaled down to at most twice the screen width. */
    public void setImageSrc(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int maxSide = getResources().getDisplayMetrics().widthPixels * 2;
            options.inSampleSize = 1;
            // inSampleSize doubles until the longer side fits. On a 1080 px wide screen maxSide is
            // 2160, so a 4000×3000 photo gets 2 (4000 / 2 = 2000) and decodes at 2000×1500.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            // Any failure to open or decode leaves no picture, and the view is cleared below.
            bitmap = null;
        }
        imageView.setImageBitmap(bitmap);
        fitted = false;
        // Asks for a new layout so onLayout fits the new picture to the frame.
        requestLayout();
    }

    /** The part of the picture inside the clip frame, or null when no picture is loaded. */
    public Bitmap clip() {
        if (bitmap == null || clipRect.isEmpty()) {
            return null;
        }
        // Even for the circle type the result is the whole square frame; only the mask is round.
        Bitmap result = Bitmap.createBitmap(Math.round(clipRect.width()), Math.round(clipRect.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Matrix m = new Matrix(matrix);
        // Shifts the mapping so the frame's top-left corner becomes (0, 0) of the result.
        m.postTranslate(-clipRect.left, -clipRect.top);
        canvas.drawBitmap(bitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float size = getWidth() - 2 * horizontalPadding;
        // The frame is a square as wide as the view minus both paddings, centred vertically. Width
        // 1080, padding 90 and height 1600 give size 900, with the top at 350 and the bottom at
        // 1250.
        clipRect.set(horizontalPadding, (getHeight() - size) / 2, getWidth() - horizontalPadding, (getHeight() + size) / 2);
        if (!fitted && bitmap != null && getWidth() > 0) {
            // The picture starts scaled to just cover the clip frame, centred on it.
            float scale = Math.max(clipRect.width() / bitmap.getWidth(), clipRect.height() / bitmap.getHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate(clipRect.centerX() - bitmap.getWidth() * scale / 2, clipRect.centerY() - bitmap.getHeight() * scale / 2);
            imageView.setImageMatrix(matrix);
            fitted = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When a finger lifts, the position is taken from another finger still down, so
                // the next move does not jump.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            }
            case MotionEvent.ACTION_MOVE:
                // Pans only with a single finger and no pinch in progress; the last position is
                // updated in every case.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepClipCovered();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    /** Keeps the picture large enough and placed so that it always fills the clip frame. */
    private void keepClipCovered() {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        float scale = Math.max(clipRect.width() / bounds.width(), clipRect.height() / bounds.height());
        // A factor above 1 means the picture is smaller than the frame on some side, so it is
        // enlarged about the frame's centre and its bounds are mapped again.
        if (scale > 1) {
            matrix.postScale(scale, scale, clipRect.centerX(), clipRect.centerY());
            bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(bounds);
        }
        float dx = 0;
        float dy = 0;
        // Any gap between an edge of the picture and the frame is closed by shifting; for example,
        // a left edge at 120 with the frame's left at 90 gives dx = -30.
        if (bounds.left > clipRect.left) dx = clipRect.left - bounds.left;
        if (bounds.right < clipRect.right) dx = clipRect.right - bounds.right;
        if (bounds.top > clipRect.top) dy = clipRect.top - bounds.top;
        if (bounds.bottom < clipRect.bottom) dy = clipRect.bottom - bounds.bottom;
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }

    /** The dimmed mask with the clip frame cut out and outlined. */
    private class MaskView extends View {
        private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context) {
            super(context);
            maskPaint.setColor(Color.parseColor("#99000000"));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStrokeWidth(borderWidth);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // EVEN_ODD leaves the area inside both the outer rectangle and the frame shape
            // unfilled, which cuts the hole.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (clipType == TYPE_RECTANGLE) {
                path.addRect(clipRect, Path.Direction.CW);
                canvas.drawPath(path, maskPaint);
                canvas.drawRect(clipRect, borderPaint);
            } else {
                path.addCircle(clipRect.centerX(), clipRect.centerY(), clipRect.width() / 2, Path.Direction.CW);
                canvas.drawPath(path, maskPaint);
                canvas.drawCircle(clipRect.centerX(), clipRect.centerY(), clipRect.width() / 2, borderPaint);
            }
        }
    }
}
