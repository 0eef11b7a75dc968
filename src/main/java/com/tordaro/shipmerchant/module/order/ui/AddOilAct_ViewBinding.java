/*
 * Binds thirteen AddOilAct views from its layout into the activity's fields and sends clicks on
 * the submit button to confirm. The one-argument constructor searches the window's decor view,
 * while the two-argument one takes any root. unbind nulls every field and removes the button's
 * listener; since target is cleared first, a second call throws.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class AddOilAct_ViewBinding implements Unbinder {
    public AddOilAct target;

    /**
     * Same View as prePayBtn, kept so unbind can detach its listener after the activity field is
     * nulled.
     */
    public View prePayView;

    @UiThread
    public AddOilAct_ViewBinding(AddOilAct source) {
        // The decor view is the window's top-level view, so every id in the activity's content can
        // be found from it.
        this(source, source.getWindow().getDecorView());
    }

    @UiThread
    public AddOilAct_ViewBinding(AddOilAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.tvGoodsId = Utils.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
        target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
        target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvPrePay = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay, "field 'tvPrePay'", TextView.class);
        target.rlApplyMoney = Utils.findRequiredViewAsType(source, R.id.rl_apply_money, "field 'rlApplyMoney'", RelativeLayout.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvPrePayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay_money, "field 'tvPrePayMoney'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_pre_pay, "field 'prePayBtn' and method 'confirm'");
        target.prePayBtn = Utils.castView(view, R.id.btn_pre_pay, "field 'prePayBtn'", Button.class);
        prePayView = view;
        // Only the button gets a listener; it forwards to confirm through the debouncing wrapper,
        // which drops a tap arriving right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.confirm();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AddOilAct target = this.target;
        // Guard against a second unbind: target is nulled just below, so repeated calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodsId = null;
        target.tvGoods = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.tvDriver = null;
        target.tvShipName = null;
        target.tvPrice = null;
        target.tvMoney = null;
        target.tvPrePay = null;
        target.rlApplyMoney = null;
        target.etMoney = null;
        target.tvPrePayMoney = null;
        target.prePayBtn = null;

        // Drops the listener, which holds the activity captured in the constructor.
        prePayView.setOnClickListener(null);
        prePayView = null;
    }
}
