/*
 * Binds AssociateUserActivity's inputs, rows and controls by id and routes events to its handlers.
 * Clicks on tvCode, tvValidateType and btnBind go to codeAction, toggleValidateType and
 * bindAction. Check changes on iv_pwd_show go to showHidenPwd. The four event-source views are
 * kept in fields so that unbind can detach their listeners after nulling the activity's fields.
 * unbind works only once; a second call throws.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class AssociateUserActivity_ViewBinding implements Unbinder {
  public AssociateUserActivity target;

  public View viewTvCode;

  public View viewTvValidateType;

  public View viewBtnBind;

  public View viewIvPwdShow;

  @UiThread
  public AssociateUserActivity_ViewBinding(AssociateUserActivity target) {
    // Searches from the decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociateUserActivity_ViewBinding(final AssociateUserActivity target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Looked up once and used for both the field and the click listener, so a missing tv_code
    // fails here with a message naming both.
    View view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'codeAction'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks reach codeAction through a debounced listener, so a quick double tap sends only
        // one captcha request.
        target.codeAction();
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_validate_type, "field 'tvValidateType' and method 'toggleValidateType'");
    target.tvValidateType = Utils.castView(view, R.id.tv_validate_type, "field 'tvValidateType'", TextView.class);
    viewTvValidateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleValidateType();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'bindAction'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    viewBtnBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindAction();
      }
    });
    // Only a method is bound for iv_pwd_show, so the activity gets no field for it. The view must
    // be a CompoundButton, or the cast below throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.iv_pwd_show, "method 'showHidenPwd'");
    viewIvPwdShow = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(
        CompoundButton p0,
        boolean p1
      ) {
        // Passes the button and its new checked state straight through; unlike the clicks, check
        // changes are not debounced.
        target.showHidenPwd(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateUserActivity target = this.target;
    // A non-null target marks the bindings as live; clearing it first makes any later unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.llCode = null;
    target.etCode = null;
    target.tvCode = null;
    target.llPwd = null;
    target.etPwd = null;
    target.tvValidateType = null;
    target.btnBind = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // at this point.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewTvValidateType.setOnClickListener(null);
    viewTvValidateType = null;
    viewBtnBind.setOnClickListener(null);
    viewBtnBind = null;
    ((CompoundButton) viewIvPwdShow).setOnCheckedChangeListener(null);
    viewIvPwdShow = null;
  }
}
