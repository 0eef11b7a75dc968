/*
 * Binds PointCodeAct's phone label, code input view and resend label, and sends debounced clicks
 * on the resend label to againGetCode. unbind() clears the three activity fields and the listener,
 * and throws if it is called a second time.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.VerifyCodeView;

public class PointCodeAct_ViewBinding implements Unbinder {
  public PointCodeAct target;

  public View timeView;

  @UiThread
  public PointCodeAct_ViewBinding(PointCodeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointCodeAct_ViewBinding(final PointCodeAct target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    View view;
    // Only tv_time gets a listener. The other two are plain field lookups that throw if the id is
    // missing or the view is of another type.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'againGetCode'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againGetCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointCodeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as cleared, so a repeated unbind() stops at the check above.
    this.target = null;

    target.tvPhone = null;
    target.verifyCodeView = null;
    target.tvTime = null;

    // The listener refers to the activity, so it is detached before the reference is dropped.
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
