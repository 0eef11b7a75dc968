/*
 * Binds a FeedBackAct to its text field and confirm button. The button gets a debounced listener
 * that calls onViewClicked. unbind releases both and throws if it is called again.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.widget.LinesEditView;

public class FeedBackAct_ViewBinding implements Unbinder {
  public FeedBackAct target;

  public View viewBtnConfirm;

  @UiThread
  public FeedBackAct_ViewBinding(FeedBackAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackAct_ViewBinding(final FeedBackAct target, View source) {
    this.target = target;

    View view;
    // The field is cast to the custom LinesEditView type, so a different widget at this id fails
    // the binding.
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", LinesEditView.class);
    // The confirm button has no field on the activity; only this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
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
    FeedBackAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfo = null;

    // Removing the listener drops the reference from the button back to the activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
