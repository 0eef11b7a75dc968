/*
 * Binds the settlement screen's views into a WaitingSettlementAct and routes taps on three of them
 * to its confirm, checkAll and all methods. The constructor looks up each view by id under a root
 * view and assigns it to the activity's fields. It also keeps the three clickable views in its own
 * fields so that unbind can detach their listeners. unbind is meant to run once after
 * construction: it nulls the activity's fields and listeners, and a second call throws.
 */
package com.tordaro.shipmerchant.module.main.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class WaitingSettlementAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  public WaitingSettlementAct target;

  /**
   * Kept so unbind can remove the confirm listener without looking the view up again.
   */
  public View confirmView;

  public View checkAllView;

  public View allView;

  @UiThread
  public WaitingSettlementAct_ViewBinding(WaitingSettlementAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingSettlementAct_ViewBinding(final WaitingSettlementAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.toolBarLoading = Utils.findRequiredViewAsType(source, R.id.toolbar_loading, "field 'toolBarLoading'", ImageView.class);
    target.tvSumRecord = Utils.findRequiredViewAsType(source, R.id.tv_sum_record, "field 'tvSumRecord'", TextView.class);
    target.tvTotalPayment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tvTotalPayment'", TextView.class);
    // Three parallel rows, numbered 1 to 3, each made of a container plus name, available-balance,
    // pay-money and balance-money text views; all twelve text views and three containers must
    // exist in the layout.
    target.ll1Bank = Utils.findRequiredViewAsType(source, R.id.ll1_bank, "field 'll1Bank'", LinearLayout.class);
    target.ll2Bank = Utils.findRequiredViewAsType(source, R.id.ll2_bank, "field 'll2Bank'", LinearLayout.class);
    target.ll3Bank = Utils.findRequiredViewAsType(source, R.id.ll3_bank, "field 'll3Bank'", LinearLayout.class);
    target.tv1BankName = Utils.findRequiredViewAsType(source, R.id.tv1_bank_name, "field 'tv1BankName'", TextView.class);
    target.tv2BankName = Utils.findRequiredViewAsType(source, R.id.tv2_bank_name, "field 'tv2BankName'", TextView.class);
    target.tv3BankName = Utils.findRequiredViewAsType(source, R.id.tv3_bank_name, "field 'tv3BankName'", TextView.class);
    target.tv1AvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv1_available_balance, "field 'tv1AvailableBalance'", TextView.class);
    target.tv2AvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv2_available_balance, "field 'tv2AvailableBalance'", TextView.class);
    target.tv3AvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv3_available_balance, "field 'tv3AvailableBalance'", TextView.class);
    target.tv1PayMoney = Utils.findRequiredViewAsType(source, R.id.tv1_pay_money, "field 'tv1PayMoney'", TextView.class);
    target.tv2PayMoney = Utils.findRequiredViewAsType(source, R.id.tv2_pay_money, "field 'tv2PayMoney'", TextView.class);
    target.tv3PayMoney = Utils.findRequiredViewAsType(source, R.id.tv3_pay_money, "field 'tv3PayMoney'", TextView.class);
    target.tv1BalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv1_balance_money, "field 'tv1BalanceMoney'", TextView.class);
    target.tv2BalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv2_balance_money, "field 'tv2BalanceMoney'", TextView.class);
    target.tv3BalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv3_balance_money, "field 'tv3BalanceMoney'", TextView.class);
    // Lookup and cast are split here because the same View serves both as the typed field and as
    // the click target kept for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    // The debouncing listener ignores further taps until its re-enable runs on the main thread, so
    // a quick double tap calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_hydt, "field 'cbHydt' and method 'checkAll'");
    target.cbHydt = Utils.castView(view, R.id.cb_hydt, "field 'cbHydt'", CheckBox.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkAll();
      }
    });
    // ll_all is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'all'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.all();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitingSettlementAct target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referencing the activity even before its fields are
    // reset.
    this.target = null;

    target.toolBarLoading = null;
    target.tvSumRecord = null;
    target.tvTotalPayment = null;
    target.ll1Bank = null;
    target.ll2Bank = null;
    target.ll3Bank = null;
    target.tv1BankName = null;
    target.tv2BankName = null;
    target.tv3BankName = null;
    target.tv1AvailableBalance = null;
    target.tv2AvailableBalance = null;
    target.tv3AvailableBalance = null;
    target.tv1PayMoney = null;
    target.tv2PayMoney = null;
    target.tv3PayMoney = null;
    target.tv1BalanceMoney = null;
    target.tv2BalanceMoney = null;
    target.tv3BalanceMoney = null;
    target.btnConfirm = null;
    target.cbHydt = null;

    // Each anonymous listener holds the activity, so leaving them attached would keep the activity
    // reachable from its views.
    confirmView.setOnClickListener(null);
    confirmView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
