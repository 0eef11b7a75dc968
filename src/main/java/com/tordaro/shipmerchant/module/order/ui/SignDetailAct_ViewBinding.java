/*
 * Binds SignDetailAct to its layout. The constructor looks up each required view under a root view
 * and stores it in the activity's field. Only tvSignTime and btnSign get debouncing click
 * listeners, which forward to selectTime and confirm, and only those two views are kept in this
 * object for later unbinding. unbind clears every bound field, detaches both listeners and throws
 * if called twice.
 */
package com.tordaro.shipmerchant.module.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class SignDetailAct_ViewBinding implements Unbinder {

  public SignDetailAct target;

  /**
   * Only the two clickable views are held here, because only they have listeners that unbind must
   * remove.
   */
  public View timeView;

  public View signButtonView;

  /**
   * The decor view is the search root, so the activity's layout must already be set, or the
   * required-view lookups throw.
   */
  @UiThread public SignDetailAct_ViewBinding(SignDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public SignDetailAct_ViewBinding(final SignDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, which is enough for views that have no
    // click handler.
    target.tvGoodsId = Utils.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.ivDangerous = Utils.findRequiredViewAsType(source, R.id.iv_dangerous, "field 'ivDangerous'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlDispatch = Utils.findRequiredViewAsType(source, R.id.rl_dispatch, "field 'rlDispatch'", RelativeLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.rlDispatchLine = Utils.findRequiredView(source, R.id.rl_dispatch_line, "field 'rlDispatchLine'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvSignName = Utils.findRequiredViewAsType(source, R.id.tv_sign_name, "field 'tvSignName'", TextView.class);
    // Found once and used both for the field and as the click source that opens the time picker.
    view = Utils.findRequiredView(source, R.id.tv_sign_time, "field 'tvSignTime' and method 'selectTime'");
    target.tvSignTime = Utils.castView(view, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.selectTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'confirm'");
    target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
    signButtonView = view;
    // Debouncing stops a quick double tap from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.confirm();
      }
    });
    // Lookups run against one root, so the order of binding tvMoney after the buttons has no
    // effect.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDetailAct target = this.target;
    // A repeated unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from keeping views after unbinding.
    target.tvGoodsId = null;
    target.tvGoods = null;
    target.ivDangerous = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.tvDriver = null;
    target.tvShipName = null;
    target.tvPrice = null;
    target.rlDispatch = null;
    target.rlDispatchLine = null;
    target.llContent = null;
    target.tvSignName = null;
    target.tvSignTime = null;
    target.btnSign = null;
    target.tvMoney = null;

    // Detaching the listeners cuts the link from each view to the listener that captured target.
    timeView.setOnClickListener(null);
    timeView = null;
    signButtonView.setOnClickListener(null);
    signButtonView = null;
  }
}
