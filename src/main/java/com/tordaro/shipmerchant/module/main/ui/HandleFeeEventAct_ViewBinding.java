/*
 * Binds the search field and clear icon of the fee list activity by id, and clears both fields on
 * unbind. A missing or wrongly typed view throws IllegalStateException at bind time. No click
 * listeners are set here, because the activity wires its own in initViews.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class HandleFeeEventAct_ViewBinding implements Unbinder {
  public HandleFeeEventAct target;

  @UiThread
  public HandleFeeEventAct_ViewBinding(HandleFeeEventAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleFeeEventAct_ViewBinding(HandleFeeEventAct target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleFeeEventAct target = this.target;
    // A second unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivClose = null;
  }
}
