/*
 * Handles the confirm button of the rule delete dialog. It dismisses the dialog, then asks the
 * list activity behind the adapter to delete the rule the clicked row held, at that row's
 * position.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.content.DialogInterface;

public class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final RuleStatusClickListener listener;

    public ConfirmDeleteListener(final RuleStatusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        listener.adapter.activity.deleteRule(listener.rule.getRuleId(), listener.position);
    }
}
