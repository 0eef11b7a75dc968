package com.tordaro.shipmerchant.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tordaro.shipmerchant.module.html.ui.WebViewPageActivity;
import com.tordaro.shipmerchant.module.user.ui.LoginActivity;

import api.ServerConfig;

/**
 * Starts the app's screens. Each screen gets the Bundle as its intent extras. The method names
 * differ between the app's older and newer screens but do the same: the start / open / navigate /
 * launch families open a screen, the ForResult ones open it for a result, and the web ones open
 * the in-app web page.
 */
public class ActivityNavigator {

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    /**
     * Opens cls with bundle as extras (null for none). A context that is no Activity starts it in
     * a new task.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityWithBundle(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void startActivityWithExtras(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void start(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void start(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void startWithBundle(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void startWithExtras(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void navigate(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void navigateTo(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void navigateTo(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void open(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void open(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void launch(Context context, Class<?> cls, Bundle bundle) {
        startActivity(context, cls, bundle);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    /** Opens cls for a result that comes back to activity's onActivityResult with requestCode. */
    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    public static void startForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(activity, cls, bundle, requestCode);
    }

    public static void startForResultWithExtras(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(activity, cls, bundle, requestCode);
    }

    public static void openForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    public static void openForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(activity, cls, bundle, requestCode);
    }

    public static void openForResultWithExtras(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(activity, cls, bundle, requestCode);
    }

    public static void launchForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    public static void launchForResultWithBundle(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(activity, cls, bundle, requestCode);
    }

    /**
     * Opens the in-app web page titled title. It loads url, or, when url is empty, shows content
     * as HTML. An empty title lets the page take the document's title.
     */
    public static void openWebPage(Context context, String url, String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString(WebViewPageActivity.EXTRA_URL, url);
        bundle.putString(WebViewPageActivity.EXTRA_TITLE, title);
        bundle.putString(WebViewPageActivity.EXTRA_CONTENT, content);
        bundle.putBoolean(WebViewPageActivity.EXTRA_IS_URL, !TextUtils.isEmpty(url));
        startActivity(context, WebViewPageActivity.class, bundle);
    }

    public static void openWeb(Context context, String url, String title, String content) {
        openWebPage(context, url, title, content);
    }

    public static void openUri(Context context, String url, String title, String content) {
        openWebPage(context, url, title, content);
    }

    public static void startWebActivity(Context context, String url, String title, String content) {
        openWebPage(context, url, title, content);
    }

    /**
     * Hands a file the server keeps (a contract, a receipt) to the system viewer. A path without
     * a scheme is taken relative to the server address.
     */
    public static void openFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String url = path.contains("://") ? path : ServerConfig.getBaseUrl() + (path.startsWith("/") ? "" : "/") + path;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(context, "没有可以打开该文件的应用");
        }
    }

    /** Opens a bill or receipt file; see {@link #openFile}. */
    public static void openBill(Context context, String fileName) {
        openFile(context, fileName);
    }

    /** Opens the file at url; see {@link #openFile}. */
    public static void open(Context context, String url) {
        openFile(context, url);
    }

    /** Leaves the current screen. */
    public static void goBack(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Opens the login screen in place of every open screen. */
    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
