// Stand-in for XXPermissions' OnPermissionPageCallback (com.hjq.permissions, not served): told on return from the app's settings page whether the permissions are now granted.
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    void onGranted();

    default void onDenied() {
    }
}
