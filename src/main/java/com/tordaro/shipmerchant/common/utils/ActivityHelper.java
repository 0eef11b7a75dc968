package com.tordaro.shipmerchant.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up for screens whose header picture runs up under a transparent status bar.
 */
public class ActivityHelper {

    /**
     * Makes the status bar transparent and lets the content start at the top of the screen. Does
     * nothing for a null activity (a fragment that is no longer attached).
     */
    public static void applyStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** The splash screen's window; see {@link #applyStatusBar}. */
    public static void setup(Activity activity) {
        applyStatusBar(activity);
    }

    /** The window of the activity that hosts the "my" tab; see {@link #applyStatusBar}. */
    public static void setupWindow(Activity activity) {
        applyStatusBar(activity);
    }
}
