/*
 * Handles the cancel button of the rule delete dialog opened by RuleStatusClickListener by
 * dismissing the dialog, so no delete request is sent.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.content.DialogInterface;

public class CancelDeleteListener implements DialogInterface.OnClickListener {
    public final RuleStatusClickListener listener;

    public CancelDeleteListener(final RuleStatusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
