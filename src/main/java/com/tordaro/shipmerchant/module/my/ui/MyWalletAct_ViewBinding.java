/*
 * Wires the wallet screen's views to a MyWalletAct. The constructor looks up two balance text
 * views and five tappable rows under the given root view, keeps a reference to each row, and sends
 * each row's click to its own handler on the activity. unbind() reverses this: it nulls the
 * activity's view fields and detaches every listener. It may run only once per binding, because a
 * second call finds target already null and throws. Construct the binding on the UI thread after
 * the layout is inflated, since a missing id makes the lookup throw.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class MyWalletAct_ViewBinding implements Unbinder {
  public MyWalletAct target;

  public View relBankCardsView;

  public View recodeView;

  public View payView;

  public View bankView;

  public View txView;

  @UiThread
  public MyWalletAct_ViewBinding(MyWalletAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletAct_ViewBinding(final MyWalletAct target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFreezeMoney = Utils.findRequiredViewAsType(source, R.id.tv_freeze_money, "field 'tvFreezeMoney'", TextView.class);
    View view;
    // rel_bank_cards both fills an activity field and gets a click handler, while the other four
    // rows only get handlers, so the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.rel_bank_cards, "field 'rel_bank_cards' and method 'onrel_bank_cardsViewClicked'");
    target.rel_bank_cards = Utils.castView(view, R.id.rel_bank_cards, "field 'rel_bank_cards'", RelativeLayout.class);
    relBankCardsView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the main thread has processed
    // the previous debounced tap, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrel_bank_cardsViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recode, "method 'onrl_recodeViewClicked'");
    recodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_recodeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay, "method 'onrl_payViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_payViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "method 'onrl_bankViewClicked'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_bankViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tx, "method 'onrl_txViewClicked'");
    txView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_txViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletAct target = this.target;
    // Clearing target first makes a second unbind() fail here, before it can touch listeners that
    // were already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvFreezeMoney = null;
    target.rel_bank_cards = null;

    // Each listener is an anonymous class holding the activity, so clearing it stops the views
    // from keeping the activity reachable.
    relBankCardsView.setOnClickListener(null);
    relBankCardsView = null;
    recodeView.setOnClickListener(null);
    recodeView = null;
    payView.setOnClickListener(null);
    payView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    txView.setOnClickListener(null);
    txView = null;
  }
}
