/*
 * Connects the activity's three @BindView fields to views found by id under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root, and each binding can be unbound only once.
 */
package com.tordaro.shipmerchant.module.bankcard.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class BankCardManagerAct_ViewBinding implements Unbinder {
  public BankCardManagerAct target;

  @UiThread
  public BankCardManagerAct_ViewBinding(BankCardManagerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardManagerAct_ViewBinding(BankCardManagerAct target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is absent or the view
    // has another type.
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", TextView.class);
    target.rlBank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardManagerAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.tvBank = null;
    target.tvCardnum = null;
    target.rlBank = null;
  }
}
