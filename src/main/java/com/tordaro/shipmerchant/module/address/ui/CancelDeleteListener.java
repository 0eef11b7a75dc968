/*
 * Negative-button handler for the delete confirmation dialog; it only dismisses the dialog and
 * leaves the address untouched.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.content.DialogInterface;

public class CancelDeleteListener implements DialogInterface.OnClickListener {

    public final StatusClickListener listener;

    public CancelDeleteListener(StatusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        dialogInterface.dismiss();
    }

}
