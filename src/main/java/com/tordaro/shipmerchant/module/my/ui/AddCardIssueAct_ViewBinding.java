/*
 * Binds the fields of an AddCardIssueAct to views found under a root view, sends clicks on two of
 * those views to the activity, and undoes all of this in unbind. The one-argument constructor uses
 * the activity window's decor view as the root. Each lookup goes through findRequiredView, so a
 * missing id fails while binding instead of leaving a null field. The two clickable views are kept
 * in fields so unbind can detach their listeners later, and unbind may run only once.
 */
package com.tordaro.shipmerchant.module.my.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class AddCardIssueAct_ViewBinding implements Unbinder {
  @UiThread
  public AddCardIssueAct_ViewBinding(AddCardIssueAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardIssueAct_ViewBinding(AddCardIssueAct target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    // The view is looked up once and then used for both the etKdlrr field and its click handler.
    view = Utils.findRequiredView(source, R.id.et_kdlrr, "field 'etKdlrr' and method 'onet_kdlrrClicked'");
    target.etKdlrr = Utils.castView(view, R.id.et_kdlrr, "field 'etKdlrr'", TextView.class);
    kdlrrView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onet_kdlrrClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onet_kdlrrClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kdlrr_unit, "field 'tvKdlrrUnit' and method 'ontv_kdlrr_unitClicked'");
    target.tvKdlrrUnit = Utils.castView(view, R.id.tv_kdlrr_unit, "field 'tvKdlrrUnit'", TextView.class);
    kdlrrUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_kdlrr_unitClicked();
      }
    });
    target.etKqkf = Utils.findRequiredViewAsType(source, R.id.et_kqkf, "field 'etKqkf'", EditText.class);
    target.etMl = Utils.findRequiredViewAsType(source, R.id.et_ml, "field 'etMl'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardIssueAct target = this.target;
    // A second unbind call fails here because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etKdlrr = null;
    target.tvKdlrrUnit = null;
    target.etKqkf = null;
    target.etMl = null;
    target.llContent = null;

    // Listeners are detached so the released views no longer hold the activity through the click
    // handlers.
    kdlrrView.setOnClickListener(null);
    kdlrrView = null;
    kdlrrUnitView.setOnClickListener(null);
    kdlrrUnitView = null;
  }

  public AddCardIssueAct target;

  public View kdlrrView;

  public View kdlrrUnitView;
}
