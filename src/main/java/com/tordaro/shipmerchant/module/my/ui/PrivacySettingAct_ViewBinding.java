/*
 * Binds PrivacySettingAct's location-state label as a TextView and sends debounced clicks on it to
 * onViewClicked. unbind() clears the field and the listener, and throws if the binding was already
 * cleared.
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

public class PrivacySettingAct_ViewBinding implements Unbinder {
  public PrivacySettingAct target;

  public View locationStateView;

  @UiThread
  public PrivacySettingAct_ViewBinding(PrivacySettingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingAct_ViewBinding(final PrivacySettingAct target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the injected field and the click target. It throws, naming both, if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_location_state, "field 'locationState' and method 'onViewClicked'");
    target.locationState = Utils.castView(view, R.id.tv_location_state, "field 'locationState'", TextView.class);
    locationStateView = view;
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
    PrivacySettingAct target = this.target;
    // A second unbind() finds target null and throws IllegalStateException before it touches the
    // view again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationState = null;

    // Removing the listener stops the label from keeping the activity reachable after unbinding.
    locationStateView.setOnClickListener(null);
    locationStateView = null;
  }
}
