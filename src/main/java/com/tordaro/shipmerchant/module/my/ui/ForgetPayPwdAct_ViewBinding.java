/*
 * Binds a ForgetPayPwdAct to its name title, name field, ID-number input, content container and
 * next button. Only the next button gets a debounced listener, which calls onViewClicked. That
 * button is kept here so unbind can detach it. unbind also nulls every field, and it throws if it
 * is called twice.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class ForgetPayPwdAct_ViewBinding implements Unbinder {
  public ForgetPayPwdAct target;

  public View viewBtnNext;

  @UiThread
  public ForgetPayPwdAct_ViewBinding(ForgetPayPwdAct target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPwdAct_ViewBinding(final ForgetPayPwdAct target, View source) {
    this.target = target;

    View view;
    // etName is bound as a plain TextView, so the activity can only set its text.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The next button is both a field and a click target, so the view from one lookup is cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPayPwdAct target = this.target;
    // Clearing target first turns any later unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameTitle = null;
    target.etName = null;
    target.etIdcard = null;
    target.llContent = null;
    target.btnNext = null;

    // Detaching the listener breaks the reference from the button through the captured activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
