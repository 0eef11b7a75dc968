/*
 * Butter Knife view binding for SmsPushActivity. It finds the view with id SwitchButton in the
 * root and assigns it to switchButton. unbind clears that field once and throws on a second call.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;
import com.suke.widget.SwitchButton;

public class SmsPushActivity_ViewBinding implements Unbinder {
  public SmsPushActivity target;

  @UiThread
  public SmsPushActivity_ViewBinding(SmsPushActivity target) {
    // The decor view makes the whole window the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsPushActivity_ViewBinding(SmsPushActivity target, View source) {
    this.target = target;

    target.switchButton = Utils.findRequiredViewAsType(source, R.id.SwitchButton, "field 'switchButton'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsPushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
  }
}
