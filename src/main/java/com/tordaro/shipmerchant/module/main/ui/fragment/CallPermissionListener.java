/*
 * Handles the result of a phone-call permission request made for one ship row. A denial shows a
 * toast explaining why the permission is needed. A full grant opens the fragment's call dialog
 * with that ship's mobile number.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.module.goods.entity.Ship;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class CallPermissionListener implements OnPermissionCallback {
    public final ShipAdapter shipAdapter;
    public final Ship ship;


    public CallPermissionListener(ShipAdapter shipAdapter, Ship ship) {
        this.shipAdapter = shipAdapter;
        this.ship = ship;
    }

    @Override
    public void onDenied(@NonNull List<String> deniedList, boolean isPermanentlyDenied) {
        ToastUtils.showMessage(SystemIntentUtils.getCallPermissionDesc(shipAdapter.homePageFragment.getContext()));
    }

    @Override
    public void onGranted(@NonNull List<String> grantedList, boolean all) {
        // A partial grant is ignored. The dialog also needs the fragment still attached and a
        // non-empty mobile, so a late callback after leaving the screen does nothing.
        if (!all) {
            return;
        }
        if (!shipAdapter.homePageFragment.isAdded()) {
            return;
        }
        if (!TextUtils.isEmpty(ship.getMobile())) {
            shipAdapter.homePageFragment.showCallDialog(ship.getMobile());
        }
    }


}
