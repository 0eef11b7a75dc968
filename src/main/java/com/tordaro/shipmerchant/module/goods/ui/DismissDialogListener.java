/*
 * Negative-button handler of the cancel dialog: it only closes the dialog, so no request is sent.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    private final CancelOrderListener listener;

    DismissDialogListener(final CancelOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
