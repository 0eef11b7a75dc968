package com.tordaro.shipmerchant.module.my.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Centred dialog around a ready-made content view (the recharge info of MoneyDetailsActivity).
 * A width or height of 0 or less keeps the window's own size for that side.
 */
public class RechargeInfoDialog extends Dialog {

    public RechargeInfoDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            if (width > 0) {
                params.width = width;
            }
            if (height > 0) {
                params.height = height;
            }
            window.setAttributes(params);
        }
    }
}
