/*
 * Connects a WithdrawMoneyAct to its layout. The bank, count and amount views and the update
 * button are found and assigned to the activity's fields. Clicks on the update button go to
 * onViewClicked, and clicks on the withdraw-all view go to withdrawAll. unbind clears these fields
 * and listeners and fails if called twice.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class WithdrawMoneyAct_ViewBinding implements Unbinder {
  public WithdrawMoneyAct target;

  public View btnUpdateView;

  /**
   * The withdraw-all view has no activity field, so this reference is the only way unbind can
   * reach its listener.
   */
  public View withdrawAllView;

  @UiThread
  public WithdrawMoneyAct_ViewBinding(WithdrawMoneyAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawMoneyAct_ViewBinding(final WithdrawMoneyAct target, View source) {
    this.target = target;

    View view;
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    // DebouncingOnClickListener drops a click that comes right after another, which limits repeat
    // taps on the confirm step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_all, "method 'withdrawAll'");
    withdrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.withdrawAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawMoneyAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBank = null;
    target.tvCount = null;
    target.etMoney = null;
    target.btnUpdate = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    withdrawAllView.setOnClickListener(null);
    withdrawAllView = null;
  }
}
