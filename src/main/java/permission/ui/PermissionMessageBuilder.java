/*
 * Builds the text of the permission rationale: for each permission it gets a display name from
 * PermissionNames and pairs that name with a short purpose phrase from string resources.
 */
package permission.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.R;

import java.util.List;

/**
 * 权限提示文案构造工具
 */
public final class PermissionMessageBuilder {

    /**
     * 默认构建权限描述文案
     */
    public static String buildPermissionMessage(final Context context, final List<String> permissions) {
        StringBuilder message = new StringBuilder();

        // Each line is "name" + colon + purpose + newline; trim drops the final newline, and an
        // empty list yields an empty string.
        for (String permission : PermissionNames.getPermissionNames(context, permissions)) {
            message.append(permission).append(context.getString(R.string.common_permission_colon))
                    .append(getPermissionDescription(context, permission)).append("\n");
        }
        return message.toString().trim();
    }

@NonNull
    public static String getPermissionDescription(Context context, String permission) {
        // Determine a phrase linked with the permission.
        String result;
        // The argument is compared with localized display names, not manifest permission
        // constants, so callers must pass names as produced by PermissionNames.
        if (permission.equals(context.getString(R.string.common_permission_camera))) {
            result = context.getString(R.string.common_permission_camera_des);
        } else if (permission.equals(context.getString(R.string.common_permission_location))) {
            result = context.getString(R.string.common_permission_location_des);
        } else if (permission.equals(context.getString(R.string.common_permission_phone))) {
            result = context.getString(R.string.common_permission_phone_des);
        } else if (permission.equals(context.getString(R.string.common_permission_storage))) {
            result = context.getString(R.string.common_permission_storage_des);
        } else if (permission.equals(context.getString(R.string.common_permission_image_and_video))) {
            result = context.getString(R.string.common_permission_image_and_video_des);
        }  else {
            // Put a generic phrase if the permission was unusual.
            result = "用于 " + permission + " 业务";
        }
        return result;
    }
}
