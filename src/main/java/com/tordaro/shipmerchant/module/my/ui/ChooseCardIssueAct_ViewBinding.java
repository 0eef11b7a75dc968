/*
 * Binds a ChooseCardIssueAct to the views of its layout and later releases them. The constructor
 * looks up each required view by id, stores some of them in the activity's fields, and attaches
 * debounced click listeners that call the activity's handler methods. Every view that gets a
 * listener is also kept in a field here so that unbind can detach it. Bind and unbind form a pair:
 * unbind clears the target first, so a second unbind throws.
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
import com.suke.widget.SwitchButton;

public class ChooseCardIssueAct_ViewBinding implements Unbinder {
  public ChooseCardIssueAct target;

  /**
   * The views held in fields here are exactly the ones given click listeners; unbind uses them to
   * detach the listeners without another lookup.
   */
  public View viewEtKdlrr;

  public View viewTvKdlrrUnit;

  public View viewRlKdlrr;

  public View viewEtKdlrrTag;

  public View viewBtnSave;

  public View viewRlRule;

  @UiThread
  public ChooseCardIssueAct_ViewBinding(ChooseCardIssueAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCardIssueAct_ViewBinding(final ChooseCardIssueAct target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing from the
    // layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.et_kdlrr, "field 'etKdlrr' and method 'onet_kdlrrViewClicked'");
    target.etKdlrr = Utils.castView(view, R.id.et_kdlrr, "field 'etKdlrr'", TextView.class);
    viewEtKdlrr = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onet_kdlrrViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kdlrr_unit, "field 'tvKdlrrUnit' and method 'ontv_kdlrr_unitViewClicked'");
    target.tvKdlrrUnit = Utils.castView(view, R.id.tv_kdlrr_unit, "field 'tvKdlrrUnit'", TextView.class);
    viewTvKdlrrUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_kdlrr_unitViewClicked();
      }
    });
    // These are bound as fields only and get no listener, so unbind only has to null them.
    target.tvKqkfUnit = Utils.findRequiredViewAsType(source, R.id.tv_kqkf_unit, "field 'tvKqkfUnit'", TextView.class);
    target.etKqkf = Utils.findRequiredViewAsType(source, R.id.et_kqkf, "field 'etKqkf'", EditText.class);
    target.etMl = Utils.findRequiredViewAsType(source, R.id.et_ml, "field 'etMl'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.sbSdgz = Utils.findRequiredViewAsType(source, R.id.sb_sdgz, "field 'sbSdgz'", SwitchButton.class);
    // This view is bound only for its click handler: the activity gets no field, and only this
    // binding keeps the reference.
    view = Utils.findRequiredView(source, R.id.rl_kdlrr, "method 'onrl_kdlrrViewClicked'");
    viewRlKdlrr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_kdlrrViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_kdlrr_tag, "method 'onet_kdlrr_tagViewClicked'");
    viewEtKdlrrTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onet_kdlrr_tagViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'clickSave'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // clickSave is the only handler here that receives the clicked view.
        target.clickSave(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rule, "method 'clickRule'");
    viewRlRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCardIssueAct target = this.target;
    // Guards against unbinding twice, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to the torn-down
    // layout.
    target.etKdlrr = null;
    target.tvKdlrrUnit = null;
    target.tvKqkfUnit = null;
    target.etKqkf = null;
    target.etMl = null;
    target.tvRule = null;
    target.llContent = null;
    target.sbSdgz = null;

    // Removing each listener breaks the chain from the view through the anonymous listener to the
    // captured activity.
    viewEtKdlrr.setOnClickListener(null);
    viewEtKdlrr = null;
    viewTvKdlrrUnit.setOnClickListener(null);
    viewTvKdlrrUnit = null;
    viewRlKdlrr.setOnClickListener(null);
    viewRlKdlrr = null;
    viewEtKdlrrTag.setOnClickListener(null);
    viewEtKdlrrTag = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewRlRule.setOnClickListener(null);
    viewRlRule = null;
  }
}
