/*
 * Copies the views of a GoodSortChooseAct layout into the activity's fields and attaches two click
 * handlers, using ButterKnife's Unbinder contract. The constructor looks up each required view
 * under a root view and stores it on the target. It keeps the two clickable views in its own
 * fields so that unbind can detach their listeners. unbind may be called only once, after which
 * the target's view fields are null.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class GoodSortChooseAct_ViewBinding implements Unbinder {
  public GoodSortChooseAct target;

  /**
   * Held only so unbind can remove the confirm button's listener, which references the target.
   */
  public View btnConfirmView;

  public View addLabelView;

  @UiThread
  public GoodSortChooseAct_ViewBinding(GoodSortChooseAct target) {
    // Without an explicit root, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodSortChooseAct_ViewBinding(final GoodSortChooseAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.recyclerGrid = Utils.findRequiredViewAsType(source, R.id.recycler_grid, "field 'recyclerGrid'", RecyclerView.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rlFh = Utils.findRequiredViewAsType(source, R.id.rl_fh, "field 'rlFh'", RelativeLayout.class);
    View view;
    // Looked up once and used twice: cast into btnConfirm and given the click handler that calls
    // onClikedConfirm.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClikedConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikedConfirm(p0);
      }
    });
    target.llCustomLabel = Utils.findRequiredViewAsType(source, R.id.ll_custom_label, "field 'llCustomLabel'", LinearLayout.class);
    target.llLabels = Utils.findRequiredViewAsType(source, R.id.ll_labels, "field 'llLabels'", LinearLayout.class);
    target.etSortType = Utils.findRequiredViewAsType(source, R.id.et_sort_type, "field 'etSortType'", EditText.class);
    target.hsScrollView = Utils.findRequiredViewAsType(source, R.id.hs_scrollView, "field 'hsScrollView'", HorizontalScrollView.class);
    // ll_add_label is bound only for its click; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_add_label, "method 'onAddLabelClicked'");
    addLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLabelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSortChooseAct target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerGrid = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rlFh = null;
    target.btnConfirm = null;
    target.llCustomLabel = null;
    target.llLabels = null;
    target.etSortType = null;
    target.hsScrollView = null;

    // Clearing the listeners drops the anonymous handlers' references to the target.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    addLabelView.setOnClickListener(null);
    addLabelView = null;
  }
}
