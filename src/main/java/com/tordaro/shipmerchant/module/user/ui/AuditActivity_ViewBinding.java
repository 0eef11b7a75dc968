/*
 * Fills AuditActivity's toolbar and tip fields from the layout and sends debounced taps on the
 * complete button to onComplete. unbind nulls those fields and removes that listener, and throws
 * if it is called again.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class AuditActivity_ViewBinding implements Unbinder {
  public AuditActivity target;

  public View viewBtnCoplete;

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imgvRight = Utils.findRequiredViewAsType(source, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Kept in viewBtnCoplete because unbind detaches the listener from this view after nulling
    // target.btnCoplete.
    View view = Utils.findRequiredView(source, R.id.btn_coplete, "field 'btnCoplete' and method 'onComplete'");
    target.btnCoplete = Utils.castView(view, R.id.btn_coplete, "field 'btnCoplete'", Button.class);
    viewBtnCoplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvRight = null;
    target.imgvRight = null;
    target.toolbar = null;
    target.tvTipTitle = null;
    target.tvTip = null;
    target.btnCoplete = null;

    viewBtnCoplete.setOnClickListener(null);
    viewBtnCoplete = null;
  }
}
