/*
 * Handles the confirm button of the ship-trade delete dialog: it closes the dialog, then asks the
 * fragment to delete the long-pressed record by its id.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.content.DialogInterface;

public class  ShipTradeDeleteConfirmListener implements DialogInterface.OnClickListener {

    private final ShipTradeItemLongClickListener longClickListener;

    public ShipTradeDeleteConfirmListener(ShipTradeItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The adapter and item are read from the long-click listener's package-visible fields; the
        // list is reloaded only when the server reports success.
        this.longClickListener.adapter.fragment.deleteShipTrade(this.longClickListener.item.getId());
    }
}
