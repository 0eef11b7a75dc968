package com.mirovio.library.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * View helpers.
 */
public class QMUIViewHelper {

    /**
     * Widens the touch area of view by expendSize pixels on every side, through a TouchDelegate
     * set on its parent once the parent is laid out.
     */
    public static void expendTouchArea(final View view, final int expendSize) {
        if (view == null) {
            return;
        }
        final View parentView = (View) view.getParent();
        if (parentView == null) {
            return;
        }
        parentView.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.left -= expendSize;
                rect.top -= expendSize;
                rect.right += expendSize;
                rect.bottom += expendSize;
                parentView.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
