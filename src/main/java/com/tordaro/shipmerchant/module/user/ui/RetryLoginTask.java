/*
 * Re-runs clickLogin on the activity reached through the confirm listener, so every validation
 * step runs again with consent now ticked.
 */
package com.tordaro.shipmerchant.module.user.ui;

public class RetryLoginTask implements Runnable {

    public final ConfirmClickListener confirmListener;

    public RetryLoginTask(final ConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void run() {
        this.confirmListener.binder.activity.clickLogin();
    }
}
