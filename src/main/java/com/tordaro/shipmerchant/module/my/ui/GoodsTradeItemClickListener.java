/*
 * Opens the goods-trade edit activity for a tapped row. It reads the record from the fragment's
 * adapter at the position captured at bind time and passes it in a Bundle under the key
 * "goodsTrdeItem".
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.os.Bundle;
import android.view.View;

import com.tordaro.shipmerchant.common.utils.ActivityNavigator;
import com.tordaro.shipmerchant.module.main.entity.GoodsTrdeItem;
import com.tordaro.shipmerchant.module.main.ui.GoodsTradeUpdateAct;

public class GoodsTradeItemClickListener implements View.OnClickListener {

    private final GoodsTradeAdapter adapter;
    /**
     * The position is fixed when the row is bound, so it only points at the right record while the
     * adapter's data has not changed since that bind.
     */
    private final int position;

    public GoodsTradeItemClickListener(GoodsTradeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The record is read through the fragment's current adapter, not from a copy held by this
        // listener, so the cast assumes that adapter holds GoodsTrdeItem records.
        GoodsTrdeItem dataItem = (GoodsTrdeItem) GoodsTradeListFragment.getAdapter(this.adapter.fragment).getItem(position);
        Bundle bundle = new Bundle();
        // The record must be Serializable for the Bundle, and the edit activity has to read the
        // same key.
        bundle.putSerializable("goodsTrdeItem", dataItem);
        ActivityNavigator.startActivity(adapter.fragment.getActivity(), GoodsTradeUpdateAct.class, bundle);
    }
}
