/*
 * Binds OilSmsPayAct's phone, code and timer views from a root view and sends timer clicks to
 * againGetCode; unbind clears those fields and the listener.
 */
package com.tordaro.shipmerchant.common.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class OilSmsPayAct_ViewBinding implements Unbinder {
  public OilSmsPayAct target;

  public View timeView;

  @UiThread
  public OilSmsPayAct_ViewBinding(OilSmsPayAct target) {
    // Looks up views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilSmsPayAct_ViewBinding(final OilSmsPayAct target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    View view;
    // One lookup serves both the tvTime field and the click handler, and timeView keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'againGetCode'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.againGetCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OilSmsPayAct target = this.target;
    // Guards against unbinding twice: target is set to null before the fields are cleared, so a
    // repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.verifyCodeView = null;
    target.tvTime = null;

    timeView.setOnClickListener(null);
    timeView = null;
  }
}
