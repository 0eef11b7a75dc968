/*
 * Closes the consent dialog when its negative button is pressed, without checking cb_regist or
 * starting any login.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

public class CancelClickListener implements View.OnClickListener {

    public final LoginDialogBinder binder;
    public final CustomDialog dialog;

    public CancelClickListener(final LoginDialogBinder binder, final CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
