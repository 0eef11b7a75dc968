/*
 * Turns a tap on a row's check box into the list's single selection: it records the row in the
 * activity, redraws the list, and posts the row's driver id on the default EventBus for the
 * activity to keep.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.CheckBox;

import com.tordaro.shipmerchant.module.goods.entity.ConfirmDriverEvent;
import com.tordaro.shipmerchant.module.goods.entity.Ship;

import org.greenrobot.eventbus.EventBus;

public class ConfirmCheckListener implements View.OnClickListener {
    public final DriverListAdapter listAdapter;
    public final CheckBox box;
    public final int position;
    public final Ship ship;

    public ConfirmCheckListener(final DriverListAdapter listAdapter, final CheckBox box, final int position, final Ship ship) {
        this.listAdapter = listAdapter;
        this.box = box;
        this.position = position;
        this.ship = ship;
    }

    @Override
    public void onClick(View v) {
        // isChecked() is read after the tap has already toggled the box, so only checking acts;
        // unchecking posts nothing and the driver id chosen earlier stays in place.
        if (box.isChecked()) {
            // 记录当前选择的位置
            listAdapter.activity.setSelectedPosition(position);
            // 刷新列表
            listAdapter.activity.getDriverAdapter().notifyDataSetChanged();
            EventBus.getDefault().post(new ConfirmDriverEvent(box.isChecked(), ship.getDriverId()));
        }
    }

}
