/*
 * Handles the consent dialog's positive button. It continues whichever action opened the dialog,
 * ticks cb_regist on the login screen and closes the dialog.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

import app.wechat.WeChatAuth;

public class ConfirmClickListener implements View.OnClickListener {

    public final LoginDialogBinder binder;
    public final CustomDialog dialog;

    public ConfirmClickListener(final LoginDialogBinder binder, final CustomDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Type 2 is the WeChat dialog, so authorisation starts at once. Any other type re-runs the
        // password login 500 ms later. The posted task runs only after this method returns, so
        // cb_regist is already checked when clickLogin tests it. This literal must match
        // LoginActivity.dialogTypeWeChat.
        if (2 == binder.dialogType) {
            WeChatAuth.sendAuthRequest();
        } else {
            binder.activity.handler.postDelayed(new RetryLoginTask(this), 500);
        }
        binder.activity.cb_regist.setChecked(true);
        dialog.dismiss();
    }
}
