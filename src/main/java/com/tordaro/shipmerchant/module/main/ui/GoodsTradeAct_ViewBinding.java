/*
 * Binds GoodsTradeAct's banner and search-box fields from the view tree and routes search-button
 * clicks, debounced, to onViewClicked(). The one-argument constructor searches the window's decor
 * view. unbind() clears those fields and the click listener.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;
import com.youth.banner.Banner;

public class GoodsTradeAct_ViewBinding implements Unbinder {
  public GoodsTradeAct target;

  public View searchButton;

  @UiThread
  public GoodsTradeAct_ViewBinding(GoodsTradeAct activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTradeAct_ViewBinding(final GoodsTradeAct target, View source) {
    this.target = target;

    View view;
    target.banner_trade = Utils.findRequiredViewAsType(source, R.id.banner_trade, "field 'banner_trade'", Banner.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_trade_search, "method 'onViewClicked'");
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTradeAct target = this.target;
    // A second unbind() call finds target already null and throws, so bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner_trade = null;
    target.etSearch = null;

    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
