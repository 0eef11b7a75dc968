/*
 * Binds each Ship to a row of the ship-finding list and turns the call icon into a call request
 * that needs permission. A tap first passes the identity check on the owning FindShipListAct. It
 * then requests call permission with a CallPermissionCallback built from this adapter and the
 * row's ship, which later hands the number to act.callPhone.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.utils.SystemIntentUtils;
import com.tordaro.shipmerchant.module.goods.entity.Ship;

import adapter.ItemAdapter;
import adapter.ViewHolder;

import kotlin.Unit;

import com.jakewharton.rxbinding4.view.RxView;

public class ShipAdapter extends ItemAdapter<Ship> {

    final FindShipListAct act;

    public ShipAdapter(FindShipListAct act, int layoutId) {
        super(layoutId);
        this.act = act;
    }

    @Override
    public void convert(final ViewHolder holder, final Ship item, final int position) {
        holder.setText(R.id.tv_ship_name, item.getShipName());
        holder.setText(R.id.tv_weight, item.getDeadWeight() + "吨");
        holder.setText(R.id.tv_load_time, item.getFreeTimeDisplay());
        holder.setText(R.id.tv_start, item.getFreePortName());
        holder.setText(R.id.tv_end, item.getDestinationPortName());

        // RxView emits a Unit for each click, and the handler captures this bind's item.
        RxView.clicks(holder.getView(R.id.iv_call)).subscribe(clickEvent -> onCallClicked(item, clickEvent));
    }

    private void onCallClicked(Ship item, @SuppressWarnings("unused") Unit clickEvent) throws Throwable {
        if (act.checkIdentityAuth()) {
            SystemIntentUtils.requestCallPermission(
                    act.getContext(),
                    new CallPermissionCallback(this, item)
            );
        }
    }
}
