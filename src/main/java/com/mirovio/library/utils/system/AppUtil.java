package com.mirovio.library.utils.system;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Facts about the installed app and the device.
 */
public class AppUtil {

    /** The app's versionCode, or 0 when the package lookup fails. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The device brand, e.g. "Xiaomi" or "HUAWEI". */
    public static String getBrandName() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    /** The Android release, e.g. "13". */
    public static String getOSVersionName() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A stable device id. Apps may no longer read the IMEI, so this is the device's ANDROID_ID,
     * or "" when there is none.
     */
    public static String getImei(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
