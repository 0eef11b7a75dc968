// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served): the result of a permission request.
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the permissions that are granted; allGranted is true when every requested one is. */
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    /** Called with the permissions that are denied; doNotAskAgain is true when the system will not ask again. */
    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
