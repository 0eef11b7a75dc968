/*
 * Handles the confirm button of the delete dialog: it closes the dialog and asks the fragment to
 * delete the record that was long-pressed.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.content.DialogInterface;

public class  GoodsTradeDeleteConfirmListener implements DialogInterface.OnClickListener {

    private final GoodsTradeItemLongClickListener longClickListener;

    public GoodsTradeDeleteConfirmListener(GoodsTradeItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The record id travels through the long-click listener's package-visible adapter and item
        // fields; the fragment refreshes the list only if the server reports success.
        this.longClickListener.adapter.fragment.deleteGoodsTrade(this.longClickListener.item.getId());
    }
}
