package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.text.TextUtils;

import c.o0_2;

import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.common.utils.ToastUtils;
import com.tordaro.shipmerchant.module.goods.entity.Ship;

import b4.g_2;

import java.util.List;

/**
 * Carries the adapter and ship so a permission result can reach the fragment.
 */
public class CallPermissionListener implements g_2 {
    public final ShipAdapter shipAdapter;
    public final Ship ship;


    public CallPermissionListener(ShipAdapter shipAdapter, Ship ship) {
        this.shipAdapter = shipAdapter;
        this.ship = ship;
    }

    /**
     * Any denial shows the permission tip.
     */
    @Override
    public void a(@o0_2 List<String> deniedList, boolean isPermanentlyDenied) {
        ToastUtils.showMessage(SystemIntentUtils.permissionTip(shipAdapter.homePageFragment.getContext()));
    }

    /**
     * Dials only when every permission was granted, the fragment is attached, and the ship has a
     * phone number.
     */
    @Override
    public void b(@o0_2 List<String> grantedList, boolean all) {
        if (!all) {
            return;
        }
        if (!shipAdapter.homePageFragment.isFragmentAttached()) {
            return;
        }
        if (!TextUtils.isEmpty(ship.getPhone())) {
            shipAdapter.homePageFragment.showCallDialog(ship.getPhone());
        }
    }


}
