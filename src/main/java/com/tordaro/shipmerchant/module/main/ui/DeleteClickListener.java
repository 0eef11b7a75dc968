/*
 * Handles the delete button of one driver row: it reads the driver's id and name from the list
 * activity's adapter at the stored position, asks the activity to confirm the delete, then redraws
 * the list.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;

import com.tordaro.shipmerchant.module.goods.entity.Ship;

public class DeleteClickListener implements View.OnClickListener{
    public final DriverAdapter adapter;
    public final int position;

    public DeleteClickListener(DriverAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String driverId = ((Ship) LookDriverAct.getPhoneAdapter(adapter.lookDriverAct).getItem(position)).getDriverId();
        String driverName = ((Ship) LookDriverAct.getDeleteAdapter(adapter.lookDriverAct).getItem(position)).getDriverName();
        LookDriverAct.deleteDriverBinding(adapter.lookDriverAct,driverId, driverName);
        // Runs right after the dialog opens, before the user answers; the list content changes
        // only when a confirmed delete reloads it.
        LookDriverAct.getRefreshAdapter(adapter.lookDriverAct).notifyDataSetChanged();
    }
}
