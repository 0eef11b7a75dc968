/*
 * Wires the add button in TagManagerAct's layout to its add method through a debouncing click
 * listener; no fields are bound. unbind removes the listener and throws if called a second time.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class TagManagerAct_ViewBinding implements Unbinder {
  public TagManagerAct target;

  public View clickView;

  @UiThread
  public TagManagerAct_ViewBinding(TagManagerAct target) {
    // Searches the activity's decor view for the button.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TagManagerAct_ViewBinding(final TagManagerAct target, View source) {
    this.target = target;

    clickView = Utils.findRequiredView(source, R.id.btn_add, "method 'add'");
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TagManagerAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener releases the reference to target held by the anonymous class.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
