/*
 * Fills the five summary TextViews of PayOrderRecordAct from its layout and clears them again on
 * unbind; it binds no click handlers. Each lookup throws IllegalStateException, naming the field,
 * if its id is missing or the view is not a TextView.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class PayOrderRecordAct_ViewBinding implements Unbinder {
    public PayOrderRecordAct target;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set.
     */
    @UiThread
    public PayOrderRecordAct_ViewBinding(PayOrderRecordAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayOrderRecordAct_ViewBinding(PayOrderRecordAct target, View source) {
        this.target = target;

        target.tvTrueTotalFreightAndDispath = Utils.findRequiredViewAsType(source, R.id.tv_trueTotalFreightAndDispath, "field 'tvTrueTotalFreightAndDispath'", TextView.class);
        target.tvPreparePayTaxTotal = Utils.findRequiredViewAsType(source, R.id.tv_preparePayTaxTotal, "field 'tvPreparePayTaxTotal'", TextView.class);
        target.tvMerFinalPayment = Utils.findRequiredViewAsType(source, R.id.tv_merFinalPayment, "field 'tvMerFinalPayment'", TextView.class);
        target.tvPlatformFreightPre = Utils.findRequiredViewAsType(source, R.id.tv_platformFreightPre, "field 'tvPlatformFreightPre'", TextView.class);
        target.tvWillPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_will_pay_title, "field 'tvWillPayTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayOrderRecordAct target = this.target;
        // Only one unbind is allowed; target is nulled before the fields, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTrueTotalFreightAndDispath = null;
        target.tvPreparePayTaxTotal = null;
        target.tvMerFinalPayment = null;
        target.tvPlatformFreightPre = null;
        target.tvWillPayTitle = null;
    }
}
