/*
 * Binds TransportFragment's tvRed to the tv_red view found in the source layout, and unbind()
 * clears that field along with the stored target.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class TransportFragment_ViewBinding implements Unbinder {
  public TransportFragment target;

  @UiThread
  public TransportFragment_ViewBinding(TransportFragment target, View source) {
    this.target = target;

    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TransportFragment target = this.target;
    // Since the target is cleared below, calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRed = null;
  }
}
