/*
 * Connects PayPwdAct's three password rows to the activity. For each row the constructor finds the
 * view under the given root, casts it to RelativeLayout into the activity's field, and keeps its
 * own reference. It then installs a debounced click listener that calls the matching activity
 * handler. unbind() nulls the activity fields, removes the listeners and drops its references.
 * Call it at most once, because a second call throws.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class PayPwdAct_ViewBinding implements Unbinder {
  public PayPwdAct target;

  public View rlPayPwdView;

  public View rlUpdatePayPwdView;

  public View rlForgetPayPwdView;

  @UiThread
  public PayPwdAct_ViewBinding(PayPwdAct target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdAct_ViewBinding(final PayPwdAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming this field and method if the id is missing
    // from the layout, so act_pay_pwd must contain all three rows.
    view = Utils.findRequiredView(source, R.id.rl_pay_pwd, "field 'rlPayPwd' and method 'onrl_pay_pwdClicked'");
    target.rlPayPwd = Utils.castView(view, R.id.rl_pay_pwd, "field 'rlPayPwd'", RelativeLayout.class);
    rlPayPwdView = view;
    // A tap arriving before the previous debounced tap has been processed on the main thread is
    // ignored, so a double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_pay_pwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update_pay_pwd, "field 'rlUpdatePayPwd' and method 'onrl_update_pay_pwdClicked'");
    target.rlUpdatePayPwd = Utils.castView(view, R.id.rl_update_pay_pwd, "field 'rlUpdatePayPwd'", RelativeLayout.class);
    rlUpdatePayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_update_pay_pwdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_forget_pay_pwd, "field 'rlForgetPayPwd' and method 'onrl_forget_pay_pwdClicked'");
    target.rlForgetPayPwd = Utils.castView(view, R.id.rl_forget_pay_pwd, "field 'rlForgetPayPwd'", RelativeLayout.class);
    rlForgetPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_forget_pay_pwdClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPwdAct target = this.target;
    // target doubles as the bound flag: null means unbind() already ran, and a second call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPayPwd = null;
    target.rlUpdatePayPwd = null;
    target.rlForgetPayPwd = null;

    // Listeners hold the activity, so they are removed before the view references are dropped.
    rlPayPwdView.setOnClickListener(null);
    rlPayPwdView = null;
    rlUpdatePayPwdView.setOnClickListener(null);
    rlUpdatePayPwdView = null;
    rlForgetPayPwdView.setOnClickListener(null);
    rlForgetPayPwdView = null;
  }
}
