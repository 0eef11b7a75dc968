/*
 * Looks up the five TextViews of BeforePrePayDetailActivity by id and assigns them to its fields,
 * with no click handlers. unbind nulls those fields once and throws if called again.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class BeforePrePayDetailActivity_ViewBinding implements Unbinder {
    public BeforePrePayDetailActivity target;

    @UiThread
    public BeforePrePayDetailActivity_ViewBinding(BeforePrePayDetailActivity source) {
        // Binds against the activity window's decor view, which contains the content layout.
        this(source, source.getWindow().getDecorView());
    }

    @UiThread
    public BeforePrePayDetailActivity_ViewBinding(BeforePrePayDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or is not a TextView, naming the field from the
        // quoted string.
        target.tvTitlePrePay = Utils.findRequiredViewAsType(source, R.id.tv_title_pre_pay, "field 'tvTitlePrePay'", TextView.class);
        target.tvPrePay = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay, "field 'tvPrePay'", TextView.class);
        target.tvTitlePrePayTax = Utils.findRequiredViewAsType(source, R.id.tv_title_pre_pay_tax, "field 'tvTitlePrePayTax'", TextView.class);
        target.tvPrePayTax = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay_tax, "field 'tvPrePayTax'", TextView.class);
        target.tvPrePayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay_total, "field 'tvPrePayTotal'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BeforePrePayDetailActivity target = this.target;
        // target is nulled before the fields, so only the first unbind does any work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitlePrePay = null;
        target.tvPrePay = null;
        target.tvTitlePrePayTax = null;
        target.tvPrePayTax = null;
        target.tvPrePayTotal = null;
    }
}
