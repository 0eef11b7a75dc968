/*
 * Turns Android permission strings into localized display names for permission prompts. getNameRes
 * maps each permission to a string resource through one switch, several permissions of one group
 * sharing a resource, and returns 0 for any permission it does not list. getPermissionNames
 * resolves each resource through the Context, skips the 0 case and drops repeated names while
 * keeping first-seen order. joinNames then puts such a list into one string with the localized
 * separator, so the usual order is getPermissionNames first and joinNames on its result.
 */
package permission.ui;

import android.Manifest;
import android.content.Context;

import com.tordaro.shipmerchant.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns permission strings into the display names the permission dialogs and toasts show; several
 * permissions of one group share a name, which is listed once.
 */
public final class PermissionNames {

    /**
     * Display names of the given permissions, without repeats; permissions without a name are left
     * out.
     */
    public static List<String> getPermissionNames(Context context, List<String> permissions) {
        // The result is never null: a null input gives an empty list, and the list keeps the order
        // in which names are first met.
        List<String> names = new ArrayList<>();
        if (permissions == null) {
            return names;
        }
        for (String permission : permissions) {
            // 0 is not a valid resource id, so getNameRes uses it to mean that the permission has
            // no display name.
            int nameRes = getNameRes(permission);
            if (nameRes == 0) {
                continue;
            }
            // Repeats are detected on the resolved text, not on the resource. For example,
            // [CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION] resolves to the camera name,
            // then the location name twice, and gives two names.
            String name = context.getString(nameRes);
            // A linear contains check; the input is a short list of permissions.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * The names joined with the localized comma, e.g. "相机、位置".
     */
    public static String joinNames(Context context, List<String> names) {
        // The separator goes before every name except the first. An empty list gives "", and a
        // single name comes back alone with no separator.
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            if (builder.length() > 0) {
                builder.append(context.getString(R.string.common_permission_comma));
            }
            builder.append(name);
        }
        return builder.toString();
    }

    private static int getNameRes(String permission) {
        // A switch on a String throws NullPointerException for null, so a null element in the list
        // passed to getPermissionNames fails here instead of being skipped.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return R.string.common_permission_camera;
            case Manifest.permission.ACCESS_FINE_LOCATION:
            // Case labels that fall through share one name: fine and coarse location both show as
            // location and are listed once.
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                return R.string.common_permission_location;
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                return R.string.common_permission_location_background;
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_PHONE_STATE:
                return R.string.common_permission_phone;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return R.string.common_permission_storage;
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return R.string.common_permission_all_file_access;
            case Manifest.permission.READ_MEDIA_IMAGES:
            case Manifest.permission.READ_MEDIA_VIDEO:
                return R.string.common_permission_image_and_video;
            case Manifest.permission.READ_MEDIA_AUDIO:
                return R.string.common_permission_music_and_audio;
            case Manifest.permission.ACCESS_MEDIA_LOCATION:
                return R.string.common_permission_access_media_location;
            case Manifest.permission.RECORD_AUDIO:
                return R.string.common_permission_microphone;
            case Manifest.permission.POST_NOTIFICATIONS:
                return R.string.common_permission_post_notifications;
            case Manifest.permission.READ_CONTACTS:
            case Manifest.permission.WRITE_CONTACTS:
                return R.string.common_permission_contacts;
            case Manifest.permission.READ_CALENDAR:
            case Manifest.permission.WRITE_CALENDAR:
                return R.string.common_permission_calendar;
            case Manifest.permission.SEND_SMS:
            case Manifest.permission.RECEIVE_SMS:
            case Manifest.permission.READ_SMS:
                return R.string.common_permission_sms;
            case Manifest.permission.READ_CALL_LOG:
            case Manifest.permission.WRITE_CALL_LOG:
                return R.string.common_permission_call_logs;
            case Manifest.permission.BODY_SENSORS:
                return R.string.common_permission_body_sensors;
            case Manifest.permission.BODY_SENSORS_BACKGROUND:
                return R.string.common_permission_body_sensors_background;
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                return R.string.common_permission_display_over_other_apps;
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                return R.string.common_permission_install_unknown_apps;
            // Any permission not listed above has no display name and is left out by
            // getPermissionNames.
            default:
                return 0;
        }
    }
}
