/*
 * Binds the success screen's views to SuccessActivity's fields and sends taps on the completion
 * button to onComplete through a listener that debounces repeated clicks. The constructor looks up
 * each view by id and fails if a required one is missing. unbind clears the same fields and the
 * listener, and may run only once.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  public SuccessActivity target;

  public View clickView;

  @UiThread
  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // The one-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The button is found once as a plain view and then cast for the field, so the same reference
    // can have its listener removed in unbind.
    clickView = Utils.findRequiredView(source, R.id.btn_coplete, "field 'btnCoplete' and method 'onComplete'");
    target.btnCoplete = Utils.castView(clickView, R.id.btn_coplete, "field 'btnCoplete'", Button.class);
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    // A second unbind throws here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.imgvRight = null;
    target.toolbar = null;
    target.tvTipTitle = null;
    target.tvTip = null;
    target.btnCoplete = null;

    // Removing the listener stops the anonymous class from keeping target reachable after unbind.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
