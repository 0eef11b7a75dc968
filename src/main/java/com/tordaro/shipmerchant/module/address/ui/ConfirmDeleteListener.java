/*
 * Positive-button handler for the delete dialog. It closes the dialog, then asks the activity
 * behind the StatusClickListener's adapter to delete that listener's address at its captured row
 * position.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.content.DialogInterface;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final StatusClickListener listener;

    public ConfirmDeleteListener(StatusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
        listener.adapter.activity.deleteAddress(listener.address.getAddressId(), listener.position);
    }

}
