/*
 * Binds the search box and close icon of TradeRecodeListFragment and sends taps on the search
 * button to onSearch through a debouncing listener. Only the two-argument constructor exists, so
 * the caller supplies the fragment's root view. unbind nulls both fields, removes the listener and
 * throws if called twice.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class TradeRecodeListFragment_ViewBinding implements Unbinder {
  public TradeRecodeListFragment target;

  public View clickView;

  @UiThread
  public TradeRecodeListFragment_ViewBinding(final TradeRecodeListFragment target, View source) {
    this.target = target;

    target.mEtSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'mEtSeek'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The search button is not kept in a field; clickView holds it only so unbind can detach its
    // listener.
    clickView = Utils.findRequiredView(source, R.id.btn_search, "method 'onSearch'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TradeRecodeListFragment target = this.target;
    // target is nulled just below, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSeek = null;
    target.ivClose = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
