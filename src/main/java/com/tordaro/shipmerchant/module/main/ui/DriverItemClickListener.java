/*
 * Opens a detail screen for a tapped driver row. The driver id goes into the bundle in both cases,
 * and the role of the Ship captured at bind time picks the target. Role "1" opens
 * ConfirmDriverInfoAct with the ship id. Any other role opens CaptainDetailAct with the ship id,
 * captain name, phone and role.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.os.Bundle;
import android.view.View;

import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.goods.entity.Ship;
import com.tordaro.shipmerchant.module.goods.ui.CaptainDetailAct;
import com.tordaro.shipmerchant.module.goods.ui.ConfirmDriverInfoAct;

public class DriverItemClickListener implements View.OnClickListener{
    public final DriverAdapter adapter;
    public final int position;
    public final Ship ship;
    public final String phone;

    public DriverItemClickListener(DriverAdapter adapter, int position, Ship ship, String phone) {
        this.adapter = adapter;
        this.position = position;
        this.ship = ship;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        // Row data is read again from the activity's adapter at the stored position, while the
        // role test below uses the captured ship; both describe the same item only while the list
        // has not changed since binding.
        Ship click = (Ship) LookDriverAct.getClickAdapter(adapter.lookDriverAct).getItem(position);
        String driverId = click.getDriverId();
        Bundle b = new Bundle();
        b.putString("driverId", driverId);
        if (ship.getDriverRoleNum().equals("1")) {
            b.putString("shipId", click.getShipId());
            ActivityNavigator.startActivity(adapter.lookDriverAct.context, ConfirmDriverInfoAct.class, b);
        } else {
            b.putString("captainName", ((Ship) LookDriverAct.getCaptainAdapter(adapter.lookDriverAct).getItem(position)).getCaptainName());
            b.putString("shipId", click.getShipId());
            b.putString("phone", phone);
            b.putString("roleNum", ((Ship) LookDriverAct.getRoleAdapter(adapter.lookDriverAct).getItem(position)).getDriverRoleNum());
            ActivityNavigator.startActivity(adapter.lookDriverAct.context, CaptainDetailAct.class, b);
        }
    }
}
