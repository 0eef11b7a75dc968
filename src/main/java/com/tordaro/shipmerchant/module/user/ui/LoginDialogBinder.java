/*
 * Fills the consent dialog opened by LoginActivity.showLoginDialog. It carries the activity and
 * the dialog type. On bind, it wires the body text to the privacy page, the positive button to
 * ConfirmClickListener and the negative button to CancelClickListener.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;

import com.tordaro.shipmerchant.R;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

public class LoginDialogBinder extends OnBindView<CustomDialog> {

    public final LoginActivity activity;
    /**
     * 1 or 2, matching LoginActivity's dialog type constants; only ConfirmClickListener reads it.
     */
    public final int dialogType;

    public LoginDialogBinder(final LoginActivity activity, int layoutId, final int dialogType) {
        super(layoutId);
        this.activity = activity;
        this.dialogType = dialogType;
    }

    @Override
    public void onBind(CustomDialog dialog, View rootView) {
        rootView.findViewById(R.id.content).setOnClickListener(new PrivacyLinkClickListener(this));
        rootView.findViewById(R.id.positiveButton).setOnClickListener(new ConfirmClickListener(this, dialog));
        rootView.findViewById(R.id.negativeButton).setOnClickListener(new CancelClickListener(this, dialog));
    }
}
