/*
 * Opens ShipTradeUpdateAct for a tapped ship-trade row. It fetches the record from the fragment's
 * adapter at the position saved during binding and passes it as a Serializable extra under
 * "shipTrdeItem".
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
import android.view.View;

import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.main.entity.ShipTrdeItem;
import com.tordaro.shipmerchant.module.main.ui.ShipTradeUpdateAct;

public class  ShipTradeItemClickListener implements View.OnClickListener {

    private final ShipTradeAdapter adapter;
    /**
     * The position is captured at bind time, so it only matches the intended record while the
     * adapter's data is unchanged.
     */
    private final int position;

    public ShipTradeItemClickListener(ShipTradeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The record is looked up through the fragment's adapter each time the row is tapped; the
        // cast assumes that adapter holds ShipTrdeItem records.
        ShipTrdeItem dataItem = (ShipTrdeItem) ShipTradeListFragment.getAdapter(this.adapter.fragment).getItem(position);
        Bundle bundle = new Bundle();
        // The extra key must match what ShipTradeUpdateAct reads.
        bundle.putSerializable("shipTrdeItem", dataItem);
        ActivityNavigator.startActivity(adapter.fragment.getActivity(), ShipTradeUpdateAct.class, bundle);
    }
}
