/*
 * Connects GoodsFilterAct to its layout. The constructor looks up each view by id, stores the text
 * views into the activity's fields, and attaches debouncing click listeners that forward to the
 * activity's @OnClick handlers. Clickable views are also kept in fields here so unbind can detach
 * their listeners. unbind clears the activity's view fields and those listeners and can run once;
 * a second call throws.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class GoodsFilterAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  public GoodsFilterAct target;

  /**
   * Each viewX field holds a click target only so unbind can remove the listener it was given; the
   * activity never reads these fields.
   */
  public View viewLoadDateStart;

  public View viewLoadDateEnd;

  public View viewCreateTimeStart;

  public View viewCreateTimeEnd;

  public View viewCarType;

  public View viewSourceType;

  public View viewSortType;

  public View viewInviteType;

  public View viewCurLocation;

  public View viewHisSeaway;

  public View viewReset;

  public View viewConfirm;

  @UiThread
  public GoodsFilterAct_ViewBinding(GoodsFilterAct target) {
    // Binds against the activity window's decor view, so every id is searched in the whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsFilterAct_ViewBinding(final GoodsFilterAct target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which needs both a lookup and a listener.
    View view;
    // findRequiredViewAsType fails, quoting the field description, if the id is missing or the
    // view has another type, so the layout and the activity must stay in step.
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCurLocation = Utils.findRequiredViewAsType(source, R.id.tv_cur_location, "field 'tvCurLocation'", TextView.class);
    target.tvHisSeaway = Utils.findRequiredViewAsType(source, R.id.tv_his_seaway, "field 'tvHisSeaway'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    // Date rows are both fields and click targets: found once, cast into the activity field, kept
    // for unbind, then wired. The clicked view is passed on because the activity hands it to the
    // time picker, whose result is written back into it.
    view = Utils.findRequiredView(source, R.id.tv_load_date_start, "field 'tvLoadTimeStart' and method 'ontv_load_date_startViewClicked'");
    target.tvLoadTimeStart = Utils.castView(view, R.id.tv_load_date_start, "field 'tvLoadTimeStart'", TextView.class);
    viewLoadDateStart = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the current one has been
    // handled, so a double tap does not open two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_load_date_startViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_date_end, "field 'tvLoadTimeEnd' and method 'ontv_load_date_endViewClicked'");
    target.tvLoadTimeEnd = Utils.castView(view, R.id.tv_load_date_end, "field 'tvLoadTimeEnd'", TextView.class);
    viewLoadDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_load_date_endViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_time_start, "field 'tvPayTimeStart' and method 'ontv_create_time_startViewClicked'");
    target.tvPayTimeStart = Utils.castView(view, R.id.tv_create_time_start, "field 'tvPayTimeStart'", TextView.class);
    viewCreateTimeStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_create_time_startViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_time_end, "field 'tvPayTimeEnd' and method 'ontv_create_time_endViewClicked'");
    target.tvPayTimeEnd = Utils.castView(view, R.id.tv_create_time_end, "field 'tvPayTimeEnd'", TextView.class);
    viewCreateTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontv_create_time_endViewClicked(p0);
      }
    });
    target.tvInviteType = Utils.findRequiredViewAsType(source, R.id.tv_invite_type, "field 'tvInviteType'", TextView.class);
    target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
    // The row containers are only click targets, so they are looked up without a cast and not
    // stored in the activity.
    view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onrl_car_typeViewClicked'");
    viewCarType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_car_typeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_source_type, "method 'onrl_source_typeViewClicked'");
    viewSourceType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_source_typeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sort_type, "method 'onrlSorttypeViewClicked'");
    viewSortType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlSorttypeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_type, "method 'onrl_InviteTypeViewClicked'");
    viewInviteType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrl_InviteTypeViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cur_location, "method 'onrlCurLocationClicked'");
    viewCurLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlCurLocationClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_his_seaway, "method 'onrlHisSeawayClicked'");
    viewHisSeaway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlHisSeawayClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onBtnResetClicked'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnResetClicked(p0);
      }
    });
    // Confirm is wired like the others; its handler posts the filter JSON and finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFilterAct target = this.target;
    // Nulling target right after this check makes a repeated unbind throw instead of acting on
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view references so they no longer hold on to the released layout.
    target.tvCarType = null;
    target.tvCurLocation = null;
    target.tvHisSeaway = null;
    target.tvGoodsType = null;
    target.tvLoadTimeStart = null;
    target.tvLoadTimeEnd = null;
    target.tvPayTimeStart = null;
    target.tvPayTimeEnd = null;
    target.tvInviteType = null;
    target.tvSortType = null;

    // Each listener is removed before its field is dropped, so the views stop calling back into
    // the activity.
    viewLoadDateStart.setOnClickListener(null);
    viewLoadDateStart = null;
    viewLoadDateEnd.setOnClickListener(null);
    viewLoadDateEnd = null;
    viewCreateTimeStart.setOnClickListener(null);
    viewCreateTimeStart = null;
    viewCreateTimeEnd.setOnClickListener(null);
    viewCreateTimeEnd = null;
    viewCarType.setOnClickListener(null);
    viewCarType = null;
    viewSourceType.setOnClickListener(null);
    viewSourceType = null;
    viewSortType.setOnClickListener(null);
    viewSortType = null;
    viewInviteType.setOnClickListener(null);
    viewInviteType = null;
    viewCurLocation.setOnClickListener(null);
    viewCurLocation = null;
    viewHisSeaway.setOnClickListener(null);
    viewHisSeaway = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
