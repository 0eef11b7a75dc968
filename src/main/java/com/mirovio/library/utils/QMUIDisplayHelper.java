/*
 * Reports the physical screen size in pixels, falling back to the resource display metrics when no
 * window manager is available.
 */
package com.mirovio.library.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen measurements.
 */
public class QMUIDisplayHelper {

    /**
     * The full screen size in pixels, system bars included, as {width, height}.
     */
    public static int[] getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            // These metrics can leave out the system bars, so this result may be smaller than the
            // real size.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new int[]{metrics.widthPixels, metrics.heightPixels};
        }
        Point size = new Point();
        // getRealSize fills size with the whole display, giving {1080, 2400} on a screen of that
        // size.
        windowManager.getDefaultDisplay().getRealSize(size);
        return new int[]{size.x, size.y};
    }
}
