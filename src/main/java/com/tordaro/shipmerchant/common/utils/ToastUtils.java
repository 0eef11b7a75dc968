package com.tordaro.shipmerchant.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.tordaro.shipmerchant.app.MvpApp;

/**
 * Shows android.widget.Toast messages from any thread. The duration is Toast.LENGTH_SHORT (0) or
 * Toast.LENGTH_LONG (1); without a context, or with a null one, the application's is used. Empty
 * messages are not shown.
 */
public class ToastUtils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void show(CharSequence msg) {
        show(null, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence msg, int duration) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        final Context ctx = context != null ? context.getApplicationContext() : MvpApp.getApplication();
        if (ctx == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, duration).show();
        } else {
            MAIN_HANDLER.post(() -> Toast.makeText(ctx, msg, duration).show());
        }
    }

    public static void showToast(CharSequence msg) {
        show(null, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence msg, int duration) {
        show(context, msg, duration);
    }

    public static void showToastWithDuration(Context context, CharSequence msg, int duration) {
        show(context, msg, duration);
    }

    public static void showMessage(CharSequence msg) {
        show(null, msg, Toast.LENGTH_SHORT);
    }
}
