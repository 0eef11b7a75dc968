/*
 * Positive-button handler of the cancel dialog: it closes the dialog, then asks the activity to
 * cancel the captured record's dispatch.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.content.DialogInterface;

class ConfirmCancelListener implements DialogInterface.OnClickListener {

    private final CancelOrderListener listener;

    ConfirmCancelListener(final CancelOrderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        listener.adapter.activity.cancelDispatch(listener.record.getId());
    }

}
