/*
 * Butter Knife view binding for WithdrawMoneyPwdAct: the constructor looks up each view by id,
 * stores it in the activity's fields, and wires the two buttons to clickCode and clickLogin.
 * unbind undoes this, clearing the fields and listeners, and may be called only once.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class WithdrawMoneyPwdAct_ViewBinding implements Unbinder {
  public WithdrawMoneyPwdAct target;

  public View view2964;

  public View view3005;

  @UiThread
  public WithdrawMoneyPwdAct_ViewBinding(WithdrawMoneyPwdAct target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawMoneyPwdAct_ViewBinding(final WithdrawMoneyPwdAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'clickCode'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    // Kept so unbind can remove the listener from this view.
    view2964 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCode();
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'clickLogin'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    view3005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawMoneyPwdAct target = this.target;
    // A second call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etCode = null;
    target.btnCode = null;
    target.llContent = null;
    target.btnUpdate = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    view2964.setOnClickListener(null);
    view2964 = null;
    view3005.setOnClickListener(null);
    view3005 = null;
  }
}
