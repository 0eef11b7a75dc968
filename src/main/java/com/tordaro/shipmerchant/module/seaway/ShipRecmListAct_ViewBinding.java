/*
 * Connects ShipRecmListAct to its layout: it finds the four drop-down headers and the empty
 * layout, assigns them to the activity's fields, and routes header clicks to the activity's
 * handlers through debouncing listeners. Each header view is kept here so unbind can detach its
 * listener. unbind clears the activity fields and listeners, and a second call throws.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.seaway.view.HddDropDownLayout;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;

public class ShipRecmListAct_ViewBinding implements Unbinder {
  public ShipRecmListAct target;

  public View viewCarType;

  public View viewCurLocation;

  public View viewSortType;

  public View viewFilter;

  /**
   * Binds against the activity's decor view, so all the ids must be somewhere in its window.
   */
  @UiThread
  public ShipRecmListAct_ViewBinding(ShipRecmListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipRecmListAct_ViewBinding(final ShipRecmListAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // the method for that error.
    view = Utils.findRequiredView(source, R.id.rl_car_type, "field 'tvCarType' and method 'onrl_car_typeViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.rl_car_type, "field 'tvCarType'", HddDropDownLayout.class);
    viewCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_car_typeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cur_location, "field 'tvCurLocation' and method 'onrlCurLocationClicked'");
    target.tvCurLocation = Utils.castView(view, R.id.rl_cur_location, "field 'tvCurLocation'", HddDropDownLayout.class);
    viewCurLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlCurLocationClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sort_type, "field 'tvSortType' and method 'onrlSorttypeViewClicked'");
    target.tvSortType = Utils.castView(view, R.id.rl_sort_type, "field 'tvSortType'", HddDropDownLayout.class);
    viewSortType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlSorttypeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onFilterViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", HddDropDownLayout.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterViewClicked(p0);
      }
    });
    // The empty layout has no click handler, so no view reference is kept for it.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipRecmListAct target = this.target;
    // A null target means unbind already ran, so the second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarType = null;
    target.tvCurLocation = null;
    target.tvSortType = null;
    target.tvFilter = null;
    target.errorLayout = null;

    // Removing the listeners stops the header views from calling back into the activity after
    // unbinding.
    viewCarType.setOnClickListener(null);
    this.viewCarType = null;
    viewCurLocation.setOnClickListener(null);
    this.viewCurLocation = null;
    viewSortType.setOnClickListener(null);
    this.viewSortType = null;
    viewFilter.setOnClickListener(null);
    this.viewFilter = null;
  }
}
