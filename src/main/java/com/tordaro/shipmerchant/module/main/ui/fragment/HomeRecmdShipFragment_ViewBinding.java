/*
 * Butter Knife view binding for the home recommended-ship fragment. The constructor looks up each
 * required view in the root view, casts it into the fragment's field and attaches a debouncing
 * click listener that calls the matching handler on the fragment. The five clickable views are
 * kept in fields so that unbind can detach their listeners. unbind clears the fragment's fields
 * and those references, and a second call throws.
 */
package com.tordaro.shipmerchant.module.main.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.module.seaway.view.HddDropDownLayout;
import com.tordaro.shipmerchant.widget.empty.EmptyLayout;

public class HomeRecmdShipFragment_ViewBinding implements Unbinder {
  public HomeRecmdShipFragment target;

  public View carTypeView;

  public View curLocationView;

  public View sortTypeView;

  public View filterView;

  public View inviteMoreView;

  @UiThread
  public HomeRecmdShipFragment_ViewBinding(final HomeRecmdShipFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_car_type, "field 'tvCarType' and method 'onrl_car_typeViewClicked'");
    target.tvCarType = Utils.castView(view, R.id.rl_car_type, "field 'tvCarType'", HddDropDownLayout.class);
    carTypeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has finished
    // dispatching, so a double tap opens one dialog or screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_car_typeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cur_location, "field 'tvCurLocation' and method 'onrlCurLocationClicked'");
    target.tvCurLocation = Utils.castView(view, R.id.rl_cur_location, "field 'tvCurLocation'", HddDropDownLayout.class);
    curLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlCurLocationClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sort_type, "field 'tvSortType' and method 'onrlSorttypeViewClicked'");
    target.tvSortType = Utils.castView(view, R.id.rl_sort_type, "field 'tvSortType'", HddDropDownLayout.class);
    sortTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlSorttypeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onFilterViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", HddDropDownLayout.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterViewClicked(p0);
      }
    });
    // The error layout is bound with no click handler, so it needs no saved View reference.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_invite_more, "field 'llInviteMore' and method 'onInviteMoreViewClicked'");
    target.llInviteMore = Utils.castView(view, R.id.bt_invite_more, "field 'llInviteMore'", LinearLayout.class);
    inviteMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteMoreViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRecmdShipFragment target = this.target;
    // target is set to null on the first call, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarType = null;
    target.tvCurLocation = null;
    target.tvSortType = null;
    target.tvFilter = null;
    target.errorLayout = null;
    target.llInviteMore = null;

    // Removing each listener drops the listener's reference to the fragment, and nulling the saved
    // View ends this binding's hold on the view.
    carTypeView.setOnClickListener(null);
    carTypeView = null;
    curLocationView.setOnClickListener(null);
    curLocationView = null;
    sortTypeView.setOnClickListener(null);
    sortTypeView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    inviteMoreView.setOnClickListener(null);
    inviteMoreView = null;
  }
}
