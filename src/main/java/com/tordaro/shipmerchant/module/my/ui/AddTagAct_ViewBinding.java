/*
 * Binds the single et_tag field of an AddTagAct to its LinesEditView and clears it again in
 * unbind. When no root is passed, the window's decor view is searched, and a missing or
 * differently typed view fails the bind.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.widget.LinesEditView;

public class AddTagAct_ViewBinding implements Unbinder {
  @UiThread
  public AddTagAct_ViewBinding(AddTagAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTagAct_ViewBinding(AddTagAct target, View source) {
    this.target = target;

    target.et_tag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'et_tag'", LinesEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTagAct target = this.target;
    // The target is cleared before the field, and a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tag = null;
  }

  public AddTagAct target;
}
