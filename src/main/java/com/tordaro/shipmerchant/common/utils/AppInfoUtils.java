/*
 * Reads this application's own package information from the PackageManager, and each method makes
 * a fresh lookup with flags 0. Every lookup failure is swallowed, so callers get an empty string
 * or 0 instead of an exception.
 */
package com.tordaro.shipmerchant.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppInfoUtils {

    /**
     * @return the current application versionName
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        // Any exception from the lookup is ignored, and the default assigned just above is
        // returned.
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty versionName collapses to "", so callers never receive null from this
            // method.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * @return the current application versionCode
     */
    public static int getAppVersionCode(Context context) {
        // Callers see 0 when the lookup throws, so 0 cannot be told apart from a failed read.
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * @return the current application package name
     */
    public static String getAppPackageName(Context context) {
        String packageName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Same rule as the version name: null or empty becomes "", and a failed lookup also
            // yields "".
            packageName = pi.packageName;
            if (packageName == null || packageName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }
        return packageName;
    }
}
