/*
 * Receives the result of a phone-call permission request and sends it back to the list screen that
 * asked for it. Each constructor sets one pair of fields and leaves the other pair null, and that
 * non-null pair decides the branch in both callbacks. On denial it shows the call-permission
 * description as a toast. Once everything is granted it starts the matching call flow, unless the
 * number is empty.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.text.TextUtils;

import com.hjq.permissions.OnPermissionCallback;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.goods.entity.Ship;

import java.util.List;

public class CallPermissionCallback implements OnPermissionCallback {

    private final Ship ship;
    private final ShipAdapter shipAdapter;
    public final DriverListAdapter listAdapter;
    public final String phone;

    /**
     * Ship-row form: listAdapter and phone stay null, so both callbacks take the shipAdapter
     * branch and read the number from the ship itself.
     */
    public CallPermissionCallback(final ShipAdapter shipAdapter, final Ship ship) {
        this.shipAdapter = shipAdapter;
        this.ship = ship;
        this.listAdapter = null;
        this.phone = null;
    }

    /** Driver-list form: opens the call dialog for the given number. */
    public CallPermissionCallback(final DriverListAdapter listAdapter, final String phone) {
        this.listAdapter = listAdapter;
        this.phone = phone;
        this.shipAdapter = null;
        this.ship = null;
    }

    @Override
    public void onDenied(@NonNull List<String> deniedPermissions, boolean isForever) {
        if (listAdapter != null) {
            listAdapter.activity.showToast(SystemIntentUtils.getCallPermissionDesc(listAdapter.activity.getContext()));
            return;
        }
        shipAdapter.act.showToast(
                SystemIntentUtils.getCallPermissionDesc(shipAdapter.act.getContext())
        );
    }

    @Override
    public void onGranted(@NonNull List<String> grantedPermissions, boolean all) {
        // A partial grant does nothing, so a call starts only when every requested permission was
        // granted.
        if (!all) return;

        if (listAdapter != null) {
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            listAdapter.activity.showCallDialog(phone);
            return;
        }

        // The number is read when permission arrives, not when the callback was built, so it
        // reflects the ship's current mobile value.
        if (TextUtils.isEmpty(ship.getMobile())) return;

        shipAdapter.act.callPhone(ship.getMobile());
    }

}
