// Stand-in for XXPermissions 18.x (com.hjq.permissions, not served): checks each permission with ContextCompat.checkSelfPermission, asks the system for the missing ones through a headless PermissionFragment, and reports onGranted/onDenied through the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private static final List<String> SPECIAL_PERMISSIONS = Arrays.asList(Permission.MANAGE_EXTERNAL_STORAGE,
            Permission.REQUEST_INSTALL_PACKAGES, Permission.SYSTEM_ALERT_WINDOW, Permission.WRITE_SETTINGS);

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private OnPermissionInterceptor interceptor;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(@NonNull Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(@Nullable String permission) {
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public XXPermissions permission(@Nullable String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                permission(permission);
            }
        }
        return this;
    }

    public XXPermissions interceptor(@Nullable OnPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * All granted: reported at once without asking. Otherwise the interceptor launches the request
     * on the activity behind the context; with no live activity the missing ones are reported denied.
     */
    public void request(@Nullable OnPermissionCallback callback) {
        OnPermissionInterceptor icpt = interceptor != null ? interceptor : new OnPermissionInterceptor() {
        };
        List<String> requested = new ArrayList<>(permissions);
        Activity activity = findActivity(context);
        // An empty list counts as all granted and is reported at once here; XXPermissions also
        // checks, in debug builds, that the permissions are declared in the manifest.
        if (isGranted(context, requested)) {
            icpt.grantedPermissionRequest(activity, requested, requested, true, callback);
            icpt.finishPermissionRequest(activity, requested, true, callback);
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onDenied(getDenied(context, requested), false);
            }
            return;
        }
        icpt.launchPermissionRequest(activity, requested, callback);
    }

    public static boolean isGranted(@NonNull Context context, @NonNull String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(@NonNull Context context, @NonNull List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                        : isGranted(context, Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE);
            case Permission.REQUEST_INSTALL_PACKAGES:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
            case Permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Permission.WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            default:
                // Any other permission is checked as named, even on a device older than that
                // permission; XXPermissions maps newer ones, such as READ_MEDIA_IMAGES, to the
                // older permissions they replace.
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static List<String> getDenied(@NonNull Context context, @NonNull List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static boolean isSpecial(@NonNull String permission) {
        return SPECIAL_PERMISSIONS.contains(permission);
    }

    /** Opens this app's settings page; on return the callback hears whether all permissions are granted. */
    public static void startPermissionActivity(@NonNull Activity activity, @NonNull List<String> permissions,
                                               @Nullable OnPermissionPageCallback callback) {
        // Always this app's details page, whatever the permissions; XXPermissions opens the
        // settings page that grants the given permissions.
        PermissionFragment.launchSettingsPage(activity, permissions, callback);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
