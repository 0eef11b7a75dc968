package com.mirovio.library.utils.view;

import android.content.Context;

/**
 * Unit conversion for view sizes.
 */
public class ViewUtil {

    /** Pixels to density-independent pixels, rounded. */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
