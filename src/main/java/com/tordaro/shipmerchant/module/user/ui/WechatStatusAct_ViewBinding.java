/*
 * Connects WechatStatusAct's three view fields and two click handlers to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as the root. The findRequired calls throw if an id is missing or has the wrong type, so the
 * layout must contain all five ids.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WechatStatusAct_ViewBinding implements Unbinder {
  public WechatStatusAct target;

  /**
   * Kept only so that unbind can detach their listeners.
   */
  public View wechatAccountView;
  public View wechatFwhView;

  @UiThread
  public WechatStatusAct_ViewBinding(WechatStatusAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatStatusAct_ViewBinding(final WechatStatusAct target, View source) {
    this.target = target;

    View view;
    target.tvWechatBind = Utils.findRequiredViewAsType(source, R.id.tv_wechat_bind, "field 'tvWechatBind'", TextView.class);
    target.tvWechatSubcribe = Utils.findRequiredViewAsType(source, R.id.tv_wechat_subcribe, "field 'tvWechatSubcribe'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat_account, "method 'onrlWechatAccountClicked'");
    wechatAccountView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlWechatAccountClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_fwh, "method 'onrlWechatFwhClicked'");
    wechatFwhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlWechatFwhClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatStatusAct target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWechatBind = null;
    target.tvWechatSubcribe = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    wechatAccountView.setOnClickListener(null);
    wechatAccountView = null;
    wechatFwhView.setOnClickListener(null);
    wechatFwhView = null;
  }
}
