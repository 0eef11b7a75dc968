/*
 * Links SettleFragment's iv_settle view to settleOrders and removes that link on unbind. The
 * constructor finds the view as required and sets a debouncing click listener that forwards to the
 * target. unbind clears the target, removes the listener and drops the stored view, and it throws
 * if called a second time.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class SettleFragment_ViewBinding implements Unbinder {
  public SettleFragment target;

  public View settleView;

  @UiThread
  public SettleFragment_ViewBinding(final SettleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_settle, "method 'settleOrders'");
    settleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settleOrders();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    settleView.setOnClickListener(null);
    settleView = null;
  }
}
