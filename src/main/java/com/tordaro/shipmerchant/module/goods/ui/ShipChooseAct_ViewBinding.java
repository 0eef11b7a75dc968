/*
 * Binds ShipChooseAct's ten tab views and its confirm button by id, and clears them on unbind; it
 * attaches no click handlers. The one-argument constructor searches the activity's decor view.
 * Each lookup fails with the quoted field description when the id is missing or the view has
 * another type.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class ShipChooseAct_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call then throws.
   */
  public ShipChooseAct target;

  @UiThread
  public ShipChooseAct_ViewBinding(ShipChooseAct target) {
    // The whole window is used as the search root, so each id has to be somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipChooseAct_ViewBinding(ShipChooseAct target, View source) {
    this.target = target;

    target.tvPb = Utils.findRequiredViewAsType(source, R.id.tv_pb, "field 'tvPb'", TextView.class);
    target.tvGl = Utils.findRequiredViewAsType(source, R.id.tv_gl, "field 'tvGl'", TextView.class);
    target.tvLc = Utils.findRequiredViewAsType(source, R.id.tv_lc, "field 'tvLc'", TextView.class);
    target.tvJzx = Utils.findRequiredViewAsType(source, R.id.tv_jzx, "field 'tvJzx'", TextView.class);
    target.tvGc = Utils.findRequiredViewAsType(source, R.id.tv_gc, "field 'tvGc'", TextView.class);
    target.tvXs = Utils.findRequiredViewAsType(source, R.id.tv_xs, "field 'tvXs'", TextView.class);
    target.tvZx = Utils.findRequiredViewAsType(source, R.id.tv_zx, "field 'tvZx'", TextView.class);
    target.tvCg = Utils.findRequiredViewAsType(source, R.id.tv_cg, "field 'tvCg'", TextView.class);
    target.tvQt = Utils.findRequiredViewAsType(source, R.id.tv_qt, "field 'tvQt'", TextView.class);
    target.tvXbx = Utils.findRequiredViewAsType(source, R.id.tv_xbx, "field 'tvXbx'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipChooseAct target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // This is cleared before the fields, so a repeated call fails at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.tvPb = null;
    target.tvGl = null;
    target.tvLc = null;
    target.tvJzx = null;
    target.tvGc = null;
    target.tvXs = null;
    target.tvZx = null;
    target.tvCg = null;
    target.tvQt = null;
    target.tvXbx = null;
    target.btnConfirm = null;
  }
}
