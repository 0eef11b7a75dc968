/*
 * Binds CardIssueManagerAct's btn_add view so a debounced click calls add(), which opens
 * AddCardIssueAct. The view is kept so unbind can remove the listener. Unbinding twice throws.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class CardIssueManagerAct_ViewBinding implements Unbinder {
  @UiThread
  public CardIssueManagerAct_ViewBinding(CardIssueManagerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardIssueManagerAct_ViewBinding(CardIssueManagerAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
    btnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnAdd.setOnClickListener(null);
    btnAdd = null;
  }

  public CardIssueManagerAct target;

  public View btnAdd;
}
