/*
 * Connects PointClearingAct to its layout: the constructor finds nineteen views and writes them
 * into the activity's @BindView fields. It also hooks three click targets, btn_confirm, cb_hydt
 * and ll_all, to confirm, checkAll and all. Those three views are kept here so that unbind can
 * detach their listeners after nulling the activity's fields. Binding must happen before the
 * activity reads any of those fields, and unbind may run only once.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class PointClearingAct_ViewBinding implements Unbinder {
    private PointClearingAct target;

    private View btnConfirmView;
    private View cbHydtView;
    private View llAllView;

    @UiThread
    public PointClearingAct_ViewBinding(PointClearingAct target) {
        // Searches from the window's decor view, so the activity's content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PointClearingAct_ViewBinding(final PointClearingAct target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a layout change fails here rather than later with a null field.
        target.tvSumRecord = Utils.findRequiredViewAsType(source, R.id.tv_sum_record, "field 'tvSumRecord'", TextView.class);
        target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
        target.ll1Bank = Utils.findRequiredViewAsType(source, R.id.ll1_bank, "field 'll1Bank'", LinearLayout.class);
        target.ll2Bank = Utils.findRequiredViewAsType(source, R.id.ll2_bank, "field 'll2Bank'", LinearLayout.class);
        target.ll3Bank = Utils.findRequiredViewAsType(source, R.id.ll3_bank, "field 'll3Bank'", LinearLayout.class);
        target.tv1BankName = Utils.findRequiredViewAsType(source, R.id.tv1_bank_name, "field 'tv1BankName'", TextView.class);
        target.tv2BankName = Utils.findRequiredViewAsType(source, R.id.tv2_bank_name, "field 'tv2BankName'", TextView.class);
        target.tv3BankName = Utils.findRequiredViewAsType(source, R.id.tv3_bank_name, "field 'tv3BankName'", TextView.class);
        target.tv1AvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv1_available_balance, "field 'tv1AvailableBalance'", TextView.class);
        target.tv2AvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv2_available_balance, "field 'tv2AvailableBalance'", TextView.class);
        target.tv3AvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv3_available_balance, "field 'tv3AvailableBalance'", TextView.class);
        target.tv1PayMoney = Utils.findRequiredViewAsType(source, R.id.tv1_pay_money, "field 'tv1PayMoney'", TextView.class);
        target.tv2PayMoney = Utils.findRequiredViewAsType(source, R.id.tv2_pay_money, "field 'tv2PayMoney'", TextView.class);
        target.tv3PayMoney = Utils.findRequiredViewAsType(source, R.id.tv3_pay_money, "field 'tv3PayMoney'", TextView.class);
        target.tv1BalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv1_balance_money, "field 'tv1BalanceMoney'", TextView.class);
        target.tv2BalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv2_balance_money, "field 'tv2BalanceMoney'", TextView.class);
        target.tv3BalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv3_balance_money, "field 'tv3BalanceMoney'", TextView.class);
        // btn_confirm is both a field and a click target, so it is found once as a plain View,
        // cast for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        // The CheckBox has already toggled when this listener runs, which is why checkAll reads
        // isChecked as the new state.
        view = Utils.findRequiredView(source, R.id.cb_hydt, "field 'cbHydt' and method 'checkAll'");
        target.cbHydt = Utils.castView(view, R.id.cb_hydt, "field 'cbHydt'", CheckBox.class);
        cbHydtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkAll();
            }
        });
        // ll_all has no field in the activity; it is kept here only so its listener can be
        // cleared.
        view = Utils.findRequiredView(source, R.id.ll_all, "method 'all'");
        llAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.all();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local so the field can be nulled first, making any second call fail
        // at the check.
        PointClearingAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets their views be released along with the binding.
        target.tvSumRecord = null;
        target.tvTotalPayment = null;
        target.ll1Bank = null;
        target.ll2Bank = null;
        target.ll3Bank = null;
        target.tv1BankName = null;
        target.tv2BankName = null;
        target.tv3BankName = null;
        target.tv1AvailableBalance = null;
        target.tv2AvailableBalance = null;
        target.tv3AvailableBalance = null;
        target.tv1PayMoney = null;
        target.tv2PayMoney = null;
        target.tv3PayMoney = null;
        target.tv1BalanceMoney = null;
        target.tv2BalanceMoney = null;
        target.tv3BalanceMoney = null;
        target.btnConfirm = null;
        target.cbHydt = null;

        // Clearing the listeners stops these anonymous classes, which hold the activity, from
        // keeping it alive through the views.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        cbHydtView.setOnClickListener(null);
        cbHydtView = null;
        llAllView.setOnClickListener(null);
        llAllView = null;
    }
}
