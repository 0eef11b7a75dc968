/*
 * Shows a short or long toast from any thread. Every public call goes through the private show,
 * which drops null or empty text and gets a Context from getContext. On the main thread it shows
 * the toast at once; on any other thread it posts the toast to a Handler bound to the main Looper.
 * The Application given to init is kept in a static field, and getContext fills that field when
 * init was never called.
 */
package com.mirovio.library.widget.toaster;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * The library's toast helper: shows android.widget.Toast on the main thread from any thread. It
 * uses the Application given to {@link #init}, or else the running application.
 */
public class ToasterUtils {
    private static Application application;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        final Context context = getContext();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Toasts are built and shown on the main thread; other threads hand the same work to
        // MAIN_HANDLER.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            MAIN_HANDLER.post(() -> Toast.makeText(context, text, duration).show());
        }
    }

    @SuppressLint("PrivateApi")
    private static Context getContext() {
        if (application == null) {
            try {
                // The result is cached in the static field, so later calls skip the reflective
                // lookup. Any failure returns null, which turns show into a no-op.
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return application;
    }
}
