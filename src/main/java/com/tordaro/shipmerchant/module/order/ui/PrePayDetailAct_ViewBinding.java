/*
 * Connects PrePayDetailAct's annotated fields to the views in its layout and routes taps on the
 * amount field and the prepay button to showPrePayMoneyDialog and confirm. The constructor looks
 * up each id in the source view and fails if a view is missing or of the wrong type. It keeps the
 * two clickable views so unbind can later detach their listeners. unbind may run once; it nulls
 * the target, every bound field and both listeners.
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
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class PrePayDetailAct_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public PrePayDetailAct target;

  /**
   * Kept only so unbind can remove the click listener set on et_money.
   */
  public View viewEtMoney;

  /**
   * Kept only so unbind can remove the click listener set on the prepay button.
   */
  public View viewBtnPrePay;

  @UiThread
  public PrePayDetailAct_ViewBinding(PrePayDetailAct target) {
    // With no explicit root, views are looked up in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrePayDetailAct_ViewBinding(final PrePayDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.tvGoodsId = Utils.findRequiredViewAsType(source, R.id.tv_goods_id, "field 'tvGoodsId'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.ivDangerous = Utils.findRequiredViewAsType(source, R.id.iv_dangerous, "field 'ivDangerous'", ImageView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rlDispatch = Utils.findRequiredViewAsType(source, R.id.rl_dispatch, "field 'rlDispatch'", RelativeLayout.class);
    // This view is typed only as View, so no class check is done for it.
    target.rlDispatchLine = Utils.findRequiredView(source, R.id.rl_dispatch_line, "field 'rlDispatchLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvTitlePrePay = Utils.findRequiredViewAsType(source, R.id.tv_title_pre_pay, "field 'tvTitlePrePay'", TextView.class);
    target.tvPrePay = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay, "field 'tvPrePay'", TextView.class);
    target.tvTitlePrePayTax = Utils.findRequiredViewAsType(source, R.id.tv_title_pre_pay_tax, "field 'tvTitlePrePayTax'", TextView.class);
    target.tvPrePayTax = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay_tax, "field 'tvPrePayTax'", TextView.class);
    target.tvPrePayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay_total, "field 'tvPrePayTotal'", TextView.class);
    target.tvTitleBeforePrePayTax = Utils.findRequiredViewAsType(source, R.id.tv_title_before_pre_pay_tax, "field 'tvTitleBeforePrePayTax'", TextView.class);
    target.tvBeforePrePayTax = Utils.findRequiredViewAsType(source, R.id.tv_before_pre_pay_tax, "field 'tvBeforePrePayTax'", TextView.class);
    target.tvBeforePrePayTotal = Utils.findRequiredViewAsType(source, R.id.tv_before_pre_pay_total, "field 'tvBeforePrePayTotal'", TextView.class);
    target.tvTitleMoney = Utils.findRequiredViewAsType(source, R.id.tv_title_money, "field 'tvTitleMoney'", TextView.class);
    // The amount field is both bound and clickable. It is found once as a plain View, cast for the
    // field, then kept for the listener.
    view = Utils.findRequiredView(source, R.id.et_money, "field 'etMoney' and method 'showPrePayMoneyDialog'");
    target.etMoney = Utils.castView(view, R.id.et_money, "field 'etMoney'", TextView.class);
    viewEtMoney = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has handled the
    // previous one, so a quick double tap opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPrePayMoneyDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pre_pay, "field 'btnPrePay' and method 'confirm'");
    target.btnPrePay = Utils.castView(view, R.id.btn_pre_pay, "field 'btnPrePay'", Button.class);
    viewBtnPrePay = view;
    // The same debounce guards confirm, so a quick double tap opens the password page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local variable lets the field be cleared first while the fields below
    // can still be reached.
    PrePayDetailAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be released even if the activity object stays alive.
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
    target.toolbarTitle = null;
    target.tvRight = null;
    target.imgvRight = null;
    target.toolbar = null;
    target.tvMoney = null;
    target.llContent = null;
    target.tvTitlePrePay = null;
    target.tvPrePay = null;
    target.tvTitlePrePayTax = null;
    target.tvPrePayTax = null;
    target.tvPrePayTotal = null;
    target.tvTitleBeforePrePayTax = null;
    target.tvBeforePrePayTax = null;
    target.tvBeforePrePayTotal = null;
    target.tvTitleMoney = null;
    target.etMoney = null;
    target.btnPrePay = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    viewEtMoney.setOnClickListener(null);
    viewEtMoney = null;
    viewBtnPrePay.setOnClickListener(null);
    viewBtnPrePay = null;
  }
}
