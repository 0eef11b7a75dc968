/*
 * Connects the views of a goods search screen to fields of SearchGoodsAct and sends taps on nine
 * of those views to its handler methods, using ButterKnife's lookup helpers. The constructor finds
 * each view by resource id under the given root and stores it on the target. For a clickable view
 * it also keeps the view in a field of this binder and attaches a debouncing click listener that
 * calls back into the target. unbind may run once, after construction: it nulls every view field
 * it set on the target and removes those listeners, so the views no longer hold the activity.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class SearchGoodsAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value means unbind has already run,
   * and a second call to unbind then throws instead of nulling fields again.
   */
  public SearchGoodsAct target;

  /**
   * These views are kept only so unbind can remove their listeners. Each one is non-null from
   * construction until unbind, and unbind dereferences them with no null check.
   */
  public View carTypeView;
  public View sourceTypeView;
  public View loadDateEndView;
  public View loadDateStartView;
  public View createTimeEndView;
  public View createTimeStartView;
  public View loadAddressView;
  public View unloadAddressView;
  public View nextView;

  /**
   * Binds against the activity window's decor view, so the content view must already be set;
   * otherwise the required lookups below throw.
   */
  @UiThread
  public SearchGoodsAct_ViewBinding(SearchGoodsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsAct_ViewBinding(final SearchGoodsAct target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the target field,
    // remembered in this binder, and then given a listener.
    View view;
    // Each required lookup throws if the id is missing from source or if the view is not of the
    // requested class. The quoted string names the field in that error message.
    target.etCreateName = Utils.findRequiredViewAsType(source, R.id.et_create_name, "field 'etCreateName'", EditText.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.cbYjd = Utils.findRequiredViewAsType(source, R.id.cb_yjd, "field 'cbYjd'", CheckBox.class);
    target.cbJdz = Utils.findRequiredViewAsType(source, R.id.cb_jdz, "field 'cbJdz'", CheckBox.class);
    target.rlGoodsName = Utils.findRequiredViewAsType(source, R.id.rl_goods_name, "field 'rlGoodsName'", RelativeLayout.class);
    target.ivCarTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_car_type_arrow, "field 'ivCarTypeArrow'", ImageView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    // The description names both the field and the handler, so if rl_car_type is missing, the
    // error shows that both bindings depend on it.
    view = Utils.findRequiredView(source, R.id.rl_car_type, "field 'rlCarType' and method 'onrl_car_typeViewClicked'");
    target.rlCarType = Utils.castView(view, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
    carTypeView = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind detaches it. The debouncing base class drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onrl_car_typeViewClicked();
      }
    });
    target.ivSourceTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_source_type_arrow, "field 'ivSourceTypeArrow'", ImageView.class);
    target.tvSourceType = Utils.findRequiredViewAsType(source, R.id.tv_source_type, "field 'tvSourceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_source_type, "field 'rlSourceType' and method 'onrl_source_typeViewClicked'");
    target.rlSourceType = Utils.castView(view, R.id.rl_source_type, "field 'rlSourceType'", RelativeLayout.class);
    sourceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onrl_source_typeViewClicked();
      }
    });
    // Unlike the layout and button handlers, which take no argument, the date handlers are passed
    // the tapped view, so the target receives the TextView that was clicked.
    view = Utils.findRequiredView(source, R.id.tv_load_date_end, "field 'tvLoadDateEnd' and method 'ontv_load_date_endViewClicked'");
    target.tvLoadDateEnd = Utils.castView(view, R.id.tv_load_date_end, "field 'tvLoadDateEnd'", TextView.class);
    loadDateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_load_date_endViewClicked(v);
      }
    });
    target.tvLoadDateFlag = Utils.findRequiredViewAsType(source, R.id.tv_load_date_flag, "field 'tvLoadDateFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_load_date_start, "field 'tvLoadDateStart' and method 'ontv_load_date_startViewClicked'");
    target.tvLoadDateStart = Utils.castView(view, R.id.tv_load_date_start, "field 'tvLoadDateStart'", TextView.class);
    loadDateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_load_date_startViewClicked(v);
      }
    });
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_create_time_end, "field 'tvCreateTimeEnd' and method 'ontv_create_time_endViewClicked'");
    target.tvCreateTimeEnd = Utils.castView(view, R.id.tv_create_time_end, "field 'tvCreateTimeEnd'", TextView.class);
    createTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_create_time_endViewClicked(v);
      }
    });
    target.tvCreateTimeFlag = Utils.findRequiredViewAsType(source, R.id.tv_create_time_flag, "field 'tvCreateTimeFlag'", TextView.class);
    // The start and end fields of both date ranges are bound the same way, each with its own
    // handler, while the flag text views between them are bound without listeners.
    view = Utils.findRequiredView(source, R.id.tv_create_time_start, "field 'tvCreateTimeStart' and method 'ontv_create_time_startViewClicked'");
    target.tvCreateTimeStart = Utils.castView(view, R.id.tv_create_time_start, "field 'tvCreateTimeStart'", TextView.class);
    createTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_create_time_startViewClicked(v);
      }
    });
    target.rlPublishtime = Utils.findRequiredViewAsType(source, R.id.rl_publishtime, "field 'rlPublishtime'", RelativeLayout.class);
    target.tvLoadFlag = Utils.findRequiredViewAsType(source, R.id.tv_load_flag, "field 'tvLoadFlag'", TextView.class);
    target.ivAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow, "field 'ivAddressArrow'", ImageView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_load_address, "field 'rlLoadAddress' and method 'onrl_load_addressViewClicked'");
    target.rlLoadAddress = Utils.castView(view, R.id.rl_load_address, "field 'rlLoadAddress'", RelativeLayout.class);
    loadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onrl_load_addressViewClicked();
      }
    });
    target.tvUnloadFlag = Utils.findRequiredViewAsType(source, R.id.tv_unload_flag, "field 'tvUnloadFlag'", TextView.class);
    target.ivUnloadAddressArrow = Utils.findRequiredViewAsType(source, R.id.iv_unload_address_arrow, "field 'ivUnloadAddressArrow'", ImageView.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_unload_address, "field 'rlUnloadAddress' and method 'onrl_unload_addressViewClicked'");
    target.rlUnloadAddress = Utils.castView(view, R.id.rl_unload_address, "field 'rlUnloadAddress'", RelativeLayout.class);
    unloadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onrl_unload_addressViewClicked();
      }
    });
    // The next button is the last clickable view bound. Its handler takes no argument, like the
    // address and type rows.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onbtn_nextViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtn_nextViewClicked();
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this method. A second call
   * throws, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is reset, so if a later step fails, the binder still counts as
    // unbound and will not run the resets again.
    this.target = null;

    // Nulling the view fields lets the target drop its view references once the screen is torn
    // down. Any later use of these fields in the target raises a NullPointerException.
    target.etCreateName = null;
    target.rlName = null;
    target.cbYjd = null;
    target.cbJdz = null;
    target.rlGoodsName = null;
    target.ivCarTypeArrow = null;
    target.tvCarType = null;
    target.rlCarType = null;
    target.ivSourceTypeArrow = null;
    target.tvSourceType = null;
    target.rlSourceType = null;
    target.tvLoadDateEnd = null;
    target.tvLoadDateFlag = null;
    target.tvLoadDateStart = null;
    target.rlTime = null;
    target.tvCreateTimeEnd = null;
    target.tvCreateTimeFlag = null;
    target.tvCreateTimeStart = null;
    target.rlPublishtime = null;
    target.tvLoadFlag = null;
    target.ivAddressArrow = null;
    target.tvLoadAddress = null;
    target.rlLoadAddress = null;
    target.tvUnloadFlag = null;
    target.ivUnloadAddressArrow = null;
    target.tvUnloadAddress = null;
    target.rlUnloadAddress = null;
    target.btnNext = null;

    // Each listener is removed before its reference is dropped. Without this, the view would keep
    // its listener and, through the captured target, the activity.
    carTypeView.setOnClickListener(null);
    carTypeView = null;
    sourceTypeView.setOnClickListener(null);
    sourceTypeView = null;
    loadDateEndView.setOnClickListener(null);
    loadDateEndView = null;
    loadDateStartView.setOnClickListener(null);
    loadDateStartView = null;
    createTimeEndView.setOnClickListener(null);
    createTimeEndView = null;
    createTimeStartView.setOnClickListener(null);
    createTimeStartView = null;
    loadAddressView.setOnClickListener(null);
    loadAddressView = null;
    unloadAddressView.setOnClickListener(null);
    unloadAddressView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
