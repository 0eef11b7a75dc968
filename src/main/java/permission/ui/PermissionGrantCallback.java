/*
 * Page callback handed to the permission library when the user is sent to system settings: on
 * return with a grant it tells the wrapped OnPermissionCallback that the whole original permission
 * list was granted, and a denial is ignored.
 */
package permission.ui;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;

import java.util.List;

public class PermissionGrantCallback implements OnPermissionPageCallback {

    public final PermissionRequestCallback callback;
    public final OnPermissionCallback permissionCallback;
    public final List allPermissions;

    public PermissionGrantCallback(final PermissionRequestCallback callback, final OnPermissionCallback permissionCallback, final List allPermissions) {
        this.callback = callback;
        this.permissionCallback = permissionCallback;
        this.allPermissions = allPermissions;
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onGranted() {
        if (permissionCallback == null) {
            return;
        }
        // Reports allPermissions with allGranted true, not only the permissions changed on the
        // settings page; a null callback means nothing is reported.
        permissionCallback.onGranted(allPermissions, true);
    }
}
