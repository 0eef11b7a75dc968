/*
 * Binds ShipTypeChooseAct to its layout. The constructor finds each required view under a root
 * view, casts it into the activity's field, keeps its own reference to it, and installs a
 * debouncing click listener that forwards to onViewClicked. unbind reverses this: it clears the
 * activity fields, detaches the listeners and drops its own references. A second unbind call
 * throws.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class ShipTypeChooseAct_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind; that null is the check that makes a repeated unbind fail.
   */
  public ShipTypeChooseAct target;

  /**
   * These references are kept separately from the activity's fields so unbind can still detach
   * listeners after it has cleared those fields.
   */
  public View confirmView;

  public View shcView;

  public View pthcView;

  public View jzxcView;

  public View gzcView;

  public View zbhcView;

  public View jycView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set,
   * or findRequiredView throws for the missing ids.
   */
  @UiThread public ShipTypeChooseAct_ViewBinding(ShipTypeChooseAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ShipTypeChooseAct_ViewBinding(final ShipTypeChooseAct target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // re-enables it, so a quick double tap cannot confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The six option views follow the same pattern, and all route to the single onViewClicked,
    // which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_shc, "field 'tvShc' and method 'onViewClicked'");
    target.tvShc = Utils.castView(view, R.id.tv_shc, "field 'tvShc'", TextView.class);
    shcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pthc, "field 'tvPthc' and method 'onViewClicked'");
    target.tvPthc = Utils.castView(view, R.id.tv_pthc, "field 'tvPthc'", TextView.class);
    pthcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jzxc, "field 'tvJzxc' and method 'onViewClicked'");
    target.tvJzxc = Utils.castView(view, R.id.tv_jzxc, "field 'tvJzxc'", TextView.class);
    jzxcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gzc, "field 'tvGzc' and method 'onViewClicked'");
    target.tvGzc = Utils.castView(view, R.id.tv_gzc, "field 'tvGzc'", TextView.class);
    gzcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zbhc, "field 'tvZbhc' and method 'onViewClicked'");
    target.tvZbhc = Utils.castView(view, R.id.tv_zbhc, "field 'tvZbhc'", TextView.class);
    zbhcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jyc, "field 'tvJyc' and method 'onViewClicked'");
    target.tvJyc = Utils.castView(view, R.id.tv_jyc, "field 'tvJyc'", TextView.class);
    jycView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipTypeChooseAct target = this.target;
    // A second unbind finds target already null and throws here instead of touching the cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.btnConfirm = null;
    target.tvShc = null;
    target.tvPthc = null;
    target.tvJzxc = null;
    target.tvGzc = null;
    target.tvZbhc = null;
    target.tvJyc = null;

    // Removing each listener cuts the link from the view to the anonymous listener that captured
    // target.
    confirmView.setOnClickListener(null);
    confirmView = null;
    shcView.setOnClickListener(null);
    shcView = null;
    pthcView.setOnClickListener(null);
    pthcView = null;
    jzxcView.setOnClickListener(null);
    jzxcView = null;
    gzcView.setOnClickListener(null);
    gzcView = null;
    zbhcView.setOnClickListener(null);
    zbhcView = null;
    jycView.setOnClickListener(null);
    jycView = null;
  }
}
