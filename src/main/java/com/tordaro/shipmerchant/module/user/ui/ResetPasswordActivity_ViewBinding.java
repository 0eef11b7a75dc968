/*
 * Binds a ResetPasswordActivity's views and event handlers from a view tree, and later releases
 * them. The constructor looks up each required view by id, stores it in the activity's fields, and
 * wires two debounced click handlers and one checked-change handler that forward to activity
 * methods. unbind must run exactly once afterwards: it nulls those activity fields and detaches
 * every listener it attached.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  public ResetPasswordActivity target;

  /**
   * Kept only so unbind can detach the click listener from this button.
   */
  public View btnCodeView;

  /**
   * The password toggle has no field in the activity, so this is its only reference for unbind.
   */
  public View ivPwdShowView;

  public View btnUpdateView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the btnCode field and its click handler; the description string names
    // both, for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'clickCode'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCode();
      }
    });
    // The new-password field is bound here, but its show or hide state is driven from the
    // iv_pwd_show toggle bound below.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'clickLogin'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin();
      }
    });
    // The view is cast to CompoundButton, so the layout must put a checkable widget at iv_pwd_show
    // or the cast throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "method 'showHidenPwd'");
    ivPwdShowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.showHidenPwd(button, checked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etCode = null;
    target.btnCode = null;
    target.etPwd = null;
    target.btnUpdate = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the released activity.
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    ((CompoundButton) ivPwdShowView).setOnCheckedChangeListener(null);
    ivPwdShowView = null;
  }
}
