/*
 * Connects the views in AuthIDcardActivity's layout to the activity's fields, and sends clicks
 * from seven of those views to its single onViewClicked method. The constructor looks up each view
 * by id under the given root and casts it to the field's type. It also keeps its own reference to
 * every clickable view. unbind clears the activity's fields first and then uses those kept
 * references to detach the listeners. It must be called at most once, because a second call
 * throws.
 */
package com.tordaro.shipmerchant.module.user.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class AuthIDcardActivity_ViewBinding implements Unbinder {
  private AuthIDcardActivity target;

  private View ivZmView;

  private View llZmView;

  private View ivFmView;

  private View llFmView;

  private View ivScView;

  private View llScView;

  private View btnNextView;

  @UiThread
  public AuthIDcardActivity_ViewBinding(AuthIDcardActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthIDcardActivity_ViewBinding(final AuthIDcardActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the id is missing from the
    // layout or the view has the wrong type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // Clickable views are found untyped first, so the same view object can be cast for the field
    // and also get a listener.
    view = Utils.findRequiredView(source, R.id.iv_zm, "field 'ivZm' and method 'onViewClicked'");
    target.ivZm = Utils.castView(view, R.id.iv_zm, "field 'ivZm'", ImageView.class);
    // This private copy is needed because unbind nulls the activity's ivZm before removing the
    // listener.
    ivZmView = view;
    // Rapid repeated taps are debounced before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same method, and the activity tells them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zm, "field 'llZm' and method 'onViewClicked'");
    target.llZm = Utils.castView(view, R.id.ll_zm, "field 'llZm'", LinearLayout.class);
    llZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fm, "field 'ivFm' and method 'onViewClicked'");
    target.ivFm = Utils.castView(view, R.id.iv_fm, "field 'ivFm'", ImageView.class);
    ivFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fm, "field 'llFm' and method 'onViewClicked'");
    target.llFm = Utils.castView(view, R.id.ll_fm, "field 'llFm'", LinearLayout.class);
    llFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'ivSc' and method 'onViewClicked'");
    target.ivSc = Utils.castView(view, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    ivScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sc, "field 'llSc' and method 'onViewClicked'");
    target.llSc = Utils.castView(view, R.id.ll_sc, "field 'llSc'", LinearLayout.class);
    llScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llYyzz is only bound to its field and gets no click listener.
    target.llYyzz = Utils.findRequiredViewAsType(source, R.id.ll_yyzz, "field 'llYyzz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlRoot must be a LinearLayout (or a subclass) in the layout, or the cast fails.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthIDcardActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later unbind call stops at the guard
    // above.
    this.target = null;

    target.etName = null;
    target.llName = null;
    target.ivZm = null;
    target.llZm = null;
    target.ivFm = null;
    target.llFm = null;
    target.ivSc = null;
    target.llSc = null;
    target.llYyzz = null;
    target.btnNext = null;
    target.rlRoot = null;

    // Removing the listener drops the anonymous class, which holds the activity, from the view.
    ivZmView.setOnClickListener(null);
    ivZmView = null;
    llZmView.setOnClickListener(null);
    llZmView = null;
    ivFmView.setOnClickListener(null);
    ivFmView = null;
    llFmView.setOnClickListener(null);
    llFmView = null;
    ivScView.setOnClickListener(null);
    ivScView = null;
    llScView.setOnClickListener(null);
    llScView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
