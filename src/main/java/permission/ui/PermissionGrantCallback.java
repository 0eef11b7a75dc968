package permission.ui;

import permissions.PermissionCallback;
import permissions.PermissionGrantListener;

import java.util.List;

/**
 * Passed to the settings page. onGranted reports all permissions with allGranted true, and
 * onDenied does nothing.
 */
public class PermissionGrantCallback implements PermissionGrantListener {

    public final PermissionRequestCallback callback;
    public final PermissionCallback permissionCallback;
    public final List allPermissions;

    public PermissionGrantCallback(final PermissionRequestCallback callback, final PermissionCallback permissionCallback, final List allPermissions) {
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
        permissionCallback.onGranted(allPermissions, true);
    }
}
