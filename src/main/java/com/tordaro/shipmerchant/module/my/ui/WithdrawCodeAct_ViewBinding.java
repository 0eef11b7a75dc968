/*
 * Connects a WithdrawCodeAct to its layout. The constructor finds the pay entry field, the
 * keyboard, the SMS code row and the title, and stores each in the activity's fields. It also
 * sends clicks on the confirm button to confirmAction. unbind undoes both steps and may run only
 * once.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.widget.board.Keyboard;
import com.tordaro.shipmerchant.widget.board.PayEditText;

public class WithdrawCodeAct_ViewBinding implements Unbinder {
  public WithdrawCodeAct target;

  /**
   * The confirm button has no field on the activity, so this reference is the only way unbind can
   * reach its listener.
   */
  public View btnConfirmView;

  @UiThread
  public WithdrawCodeAct_ViewBinding(WithdrawCodeAct target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawCodeAct_ViewBinding(final WithdrawCodeAct target, View source) {
    this.target = target;

    View view;
    target.sign_payEditText_pay = Utils.findRequiredViewAsType(source, R.id.sign_payEditText_pay, "field 'sign_payEditText_pay'", PayEditText.class);
    target.sign_keyboardView_pay = Utils.findRequiredViewAsType(source, R.id.sign_keyboardView_pay, "field 'sign_keyboardView_pay'", Keyboard.class);
    target.mLlSmsCode = Utils.findRequiredViewAsType(source, R.id.ll_sms_code, "field 'mLlSmsCode'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmAction'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawCodeAct target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sign_payEditText_pay = null;
    target.sign_keyboardView_pay = null;
    target.mLlSmsCode = null;
    target.mTvTitle = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
