/*
 * Shows a themed progress dialog whose content is replaced by the progress_loading layout, with no
 * dimming behind it. Message text is ignored, and setCancelable always makes the dialog cancelable
 * whatever flag is passed.
 */
package com.tordaro.shipmerchant.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.tordaro.shipmerchant.R;

public class UserProgressDialog extends ProgressDialog {

    public Context context;

    public UserProgressDialog(Context context) {
        super(context, R.style.user_customProgressDialog);
        this.context = context;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(true);
    }

    @Override
    public void setMessage(CharSequence message) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  获得我们装载的布局。
        setContentView(R.layout.progress_loading);
        // Zero dim leaves the screen behind fully visible.
        getWindow().setDimAmount(0);

    }
}
