/*
 * Binds UpdatePwdActivity's three password fields, content layout and update button. It also wires
 * a debounced click that calls clickUpdate, and three checked-change listeners that all call
 * showHidenPwd. unbind nulls the activity fields and detaches every listener, and may be called
 * only once.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  public UpdatePwdActivity target;

  /**
   * Holds the update button so unbind can detach its click listener.
   */
  public View btnUpdateView;

  /**
   * The three toggle fields hold views with no matching activity fields, kept only for unbind.
   */
  public View ivOldPwdShowView;

  public View ivPwdShowView;

  public View ivPwdAgainShowView;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Starts the lookups at the decor view, which needs the activity's layout set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // One lookup fills both btnUpdate and its click binding; a missing id raises an error that
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'clickUpdate'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickUpdate();
      }
    });
    // The three toggles each get their own listener, but all forward to showHidenPwd, which picks
    // the field by button id.
    view = Utils.findRequiredView(source, R.id.iv_old_pwd_show, "method 'showHidenPwd'");
    ivOldPwdShowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.showHidenPwd(button, checked);
      }
    });
    // Each toggle is cast to CompoundButton, so the layout must use checkable widgets for these
    // ids.
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "method 'showHidenPwd'");
    ivPwdShowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.showHidenPwd(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_again_show, "method 'showHidenPwd'");
    ivPwdAgainShowView = view;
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
    UpdatePwdActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etConfirmPwd = null;
    target.llContent = null;
    target.btnUpdate = null;

    // Listeners are detached before the view references are dropped, so no event reaches the
    // activity after unbind.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    ((CompoundButton) ivOldPwdShowView).setOnCheckedChangeListener(null);
    ivOldPwdShowView = null;
    ((CompoundButton) ivPwdShowView).setOnCheckedChangeListener(null);
    ivPwdShowView = null;
    ((CompoundButton) ivPwdAgainShowView).setOnCheckedChangeListener(null);
    ivPwdAgainShowView = null;
  }
}
