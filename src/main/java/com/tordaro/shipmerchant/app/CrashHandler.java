/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps whichever
 * handler was set before it. When a thread crashes, uncaughtException records the throwable's
 * text, the app version name and a timestamp in PrefStore. It then passes the crash to the earlier
 * handler, or calls ActivityStack.exitApp when there was none. init must run with a Context before
 * any crash, because collectCrashInfo reads the package data through the stored context.
 */
package com.tordaro.shipmerchant.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.prefs.PrefStore;

/**
 * app崩溃日志保存
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static String TAG = "MyCrash";
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    public static CrashHandler INSTANCE = new CrashHandler();
    public Context context;

    /**
     * Call init once only: a second call would capture this same handler here, and
     * uncaughtException would then hand the crash back to itself.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public HashMap<String, String> crashInfo = new HashMap<>();

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 收集设备信息及错误日志
     *
     * @param context
     * @param throwable
     */
    public void collectCrashInfo(Context context, Throwable throwable) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // If the package lookup or anything after it throws, the empty catch swallows it and
            // nothing is recorded.
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                String versionName = packageInfo.versionName + "";
                String versionCode = packageInfo.versionCode + "";
                String deviceVersion = Build.BRAND;//设备品牌
                String androidVersion = Build.VERSION.RELEASE;
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());

                // String concatenation uses the throwable's toString, so only its class name and
                // message are stored, with no stack trace.
                PrefStore.setErrorMessage(throwable + "");
                PrefStore.setErrorVersion(versionName);
                PrefStore.setErrorTime(sDateFormat.format(date));

                PrefStore.getErrorTime();
                PrefStore.getErrorVersion();
                PrefStore.getErrorMessage();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 处理异常
     *
     * @param throwable
     * @return
     */
    public final boolean handleException(Throwable throwable) {
        // A null throwable records nothing and reports false.
        if (throwable == null) {
            return false;
        }
        try {
            collectCrashInfo(context, throwable);
        } catch (Exception e) {
            e.toString();
        }
        return true;
    }

    /**
     * 捕捉到异常后调用
     *
     * @param thread
     * @param throwable
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        handleException(throwable);

        // Chaining lets the earlier handler finish the crash, which normally ends the process.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            ActivityStack.exitApp();
        }
    }

    public void restartApp(Context context) {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // addFlags would then throw.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}
