/*
 * Closes the ship-trade delete dialog and does nothing else, so the record is kept and no request
 * is sent.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.content.DialogInterface;

public class  ShipTradeDeleteCancelListener implements DialogInterface.OnClickListener {
    /**
     * Refers back to the long-press handler that built the dialog; onClick makes no use of it.
     */
    private final ShipTradeItemLongClickListener longClickListener;

    public ShipTradeDeleteCancelListener(ShipTradeItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
