/*
 * Binds SubscribeHDDActivity's QR image field, and a debounced click on btn_add that calls
 * onDownloadClicked. unbind nulls the field, detaches the listener, and may be called only once.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class SubscribeHDDActivity_ViewBinding implements Unbinder {
  public SubscribeHDDActivity target;

  /**
   * The add button has no field in the activity, so this reference exists only so unbind can
   * remove its listener.
   */
  public View btnAddView;

  @UiThread
  public SubscribeHDDActivity_ViewBinding(SubscribeHDDActivity target) {
    // The lookups start at the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeHDDActivity_ViewBinding(final SubscribeHDDActivity target, View source) {
    this.target = target;

    View view;
    target.ivFWH = Utils.findRequiredViewAsType(source, R.id.iv_fwh, "field 'ivFWH'", ImageView.class);
    // Each lookup throws if the id is missing, so the layout must contain btn_add.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onDownloadClicked'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDownloadClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeHDDActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFWH = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
