/*
 * Connects RegisterActivity's fields and handlers to the views in its layout. The constructor
 * looks up each required view by id, assigns the typed fields, and attaches click or
 * checked-change listeners that forward to the activity's methods. Views that carry listeners are
 * kept in fields so unbind can detach them. unbind then nulls every field it set and may be called
 * only once.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  public RegisterActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  public View viewBtnCode;

  public View viewBtnLogin;

  public View viewPwdShow;

  public View viewPwdAgainShow;

  public View viewXieyi;

  public View viewXieyi2;

  public View viewXieyi3;

  public View viewXieyi4;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description when the id is missing or the view
    // has a different type.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // btn_code supplies both a field and a click method. It is looked up once, cast for the field,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'clickCode'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    viewBtnCode = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so rapid taps do not
    // start duplicate code or register requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'register'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    target.cbRegist = Utils.findRequiredViewAsType(source, R.id.cb_regist, "field 'cbRegist'", CheckBox.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    // The password toggles have no field, only a method. The cast assumes the layout view is a
    // CompoundButton, and any other type throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "method 'showHidenPwd'");
    viewPwdShow = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showHidenPwd(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_again_show, "method 'showHidenPwd'");
    viewPwdAgainShow = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showHidenPwd(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClickXieYi'");
    viewXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickXieYi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi2, "method 'onClickXieYi2'");
    viewXieyi2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickXieYi2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi3, "method 'onClickXieYi3'");
    viewXieyi3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickXieYi3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi4, "method 'onClickXieYi4'");
    viewXieyi4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickXieYi4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws instead of passing silently, because target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The order is: target first, then the activity's view fields, then the listeners. After
    // unbinding, the activity holds none of these layout views.
    this.target = null;

    target.etUsername = null;
    target.etPwd = null;
    target.etCode = null;
    target.btnCode = null;
    target.btnLogin = null;
    target.cbRegist = null;
    target.etPwdAgain = null;

    // Each listener is removed before its reference is dropped, so the views keep no callbacks
    // into the activity.
    viewBtnCode.setOnClickListener(null);
    viewBtnCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    ((CompoundButton) viewPwdShow).setOnCheckedChangeListener(null);
    viewPwdShow = null;
    ((CompoundButton) viewPwdAgainShow).setOnCheckedChangeListener(null);
    viewPwdAgainShow = null;
    viewXieyi.setOnClickListener(null);
    viewXieyi = null;
    viewXieyi2.setOnClickListener(null);
    viewXieyi2 = null;
    viewXieyi3.setOnClickListener(null);
    viewXieyi3 = null;
    viewXieyi4.setOnClickListener(null);
    viewXieyi4 = null;
  }
}
