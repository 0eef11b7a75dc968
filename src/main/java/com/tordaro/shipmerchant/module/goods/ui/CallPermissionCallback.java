package com.tordaro.shipmerchant.module.goods.ui;

import android.text.TextUtils;

import permission.PermissionCallback;

import c.o0_2;

import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.goods.entity.Ship;

import java.util.List;

/**
 * Outcome of the call-permission request for one ship. The call is offered only when every
 * requested permission was granted.
 */
public class CallPermissionCallback implements PermissionCallback {

    private final Ship ship;
    private final ShipAdapter shipAdapter;

    public CallPermissionCallback(final ShipAdapter shipAdapter, final Ship ship) {
        this.shipAdapter = shipAdapter;
        this.ship = ship;
    }

    @Override
    public void onDenied(@o0_2 List<String> deniedPermissions, boolean isForever) {
        // Any denial, whether permanent or not, shows the same explanation toast.
        shipAdapter.act.showToast(
                SystemIntentUtils.getCallPermissionDesc(shipAdapter.act.getContext())
        );
    }

    @Override
    public void onGranted(@o0_2 List<String> grantedPermissions, boolean all) {
        // A partial grant is ignored silently, with no toast.
        if (!all) return;

        // A null or empty mobile number means no dialog is shown.
        if (TextUtils.isEmpty(ship.getMobile())) return;

        shipAdapter.act.callPhone(ship.getMobile());
    }

}
