/*
 * Binds the views of a RecmShipToAcceptAct screen to that activity's fields and wires their
 * clicks, following Butter Knife's Unbinder contract. The constructor looks up each required view
 * under a root view. Typed views are assigned to the target's fields. Clickable views are also
 * kept in this binding's own fields and get a debouncing listener that forwards to a handler
 * method on the target. unbind() undoes both steps and may run only once, after construction.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.widget.LinesEditView;

public class RecmShipToAcceptAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared, which is what
   * unbind checks first.
   */
  public RecmShipToAcceptAct target;

  /**
   * Kept only so unbind can detach this view's click listener; the target's own tvTime field is
   * cleared separately.
   */
  public View timeView;

  public View addTimeView;

  public View headView;

  public View moreView;

  public View loadAddressView;

  public View unloadAddressView;

  public View goodsNameView;

  public View standardView;

  public View feeView;

  public View addView;

  @UiThread
  public RecmShipToAcceptAct_ViewBinding(RecmShipToAcceptAct target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecmShipToAcceptAct_ViewBinding(final RecmShipToAcceptAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted description names the field in that error.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", LinesEditView.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    target.tvShipType = Utils.findRequiredViewAsType(source, R.id.tv_ship_type, "field 'tvShipType'", TextView.class);
    target.tvShipMis = Utils.findRequiredViewAsType(source, R.id.tv_ship_mis, "field 'tvShipMis'", TextView.class);
    target.tvRefB = Utils.findRequiredViewAsType(source, R.id.tv_ref_b, "field 'tvRefB'", TextView.class);
    target.ivShipImage = Utils.findRequiredViewAsType(source, R.id.iv_ship_image, "field 'ivShipImage'", ImageView.class);
    target.tvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'tvLoadAddress'", TextView.class);
    target.tvUnloadAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_address, "field 'tvUnloadAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.tvRemarkFlag = Utils.findRequiredViewAsType(source, R.id.tv_remark_flag, "field 'tvRemarkFlag'", TextView.class);
    // One lookup serves both the tvTime field and its click handler, so the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'ontv_timeClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_timeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_time, "field 'tvAddTime' and method 'ontv_add_timeClicked'");
    target.tvAddTime = Utils.castView(view, R.id.tv_add_time, "field 'tvAddTime'", TextView.class);
    addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ontv_add_timeClicked();
      }
    });
    // Views bound only to a method get no target field; the binding keeps the view solely to
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onHeadClicked'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onMoreClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_load_address, "method 'onrl_load_addressClicked'");
    loadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onrl_load_addressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unload_address, "method 'onrl_unload_addressClicked'");
    unloadAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onrl_unload_addressClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_name, "method 'onrl_goods_nameClicked'");
    goodsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onrl_goods_nameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_standard, "method 'onrl_standardClicked'");
    standardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onrl_standardClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fee, "method 'onrl_feeViewClicked'");
    feeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onrl_feeViewClicked();
      }
    });
    // The add button is the last required view; if any earlier lookup threw, no listener after it
    // is attached.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onbtn_addViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onbtn_addViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can still be cleared after this.target is nulled.
    RecmShipToAcceptAct target = this.target;
    // A second unbind() call fails here instead of dereferencing the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as cleared even if a later step
    // throws.
    this.target = null;

    // Nulling the target's fields lets the activity drop its view references once unbound.
    target.etRemark = null;
    target.tvShipName = null;
    target.tvShipType = null;
    target.tvShipMis = null;
    target.tvRefB = null;
    target.ivShipImage = null;
    target.tvLoadAddress = null;
    target.tvUnloadAddress = null;
    target.tvName = null;
    target.tvFee = null;
    target.tvStandard = null;
    target.tvRemarkFlag = null;
    target.tvTime = null;
    target.tvAddTime = null;

    // Removing each listener breaks the view's link to the anonymous listener, which captures the
    // target activity; the view field is then nulled too.
    timeView.setOnClickListener(null);
    timeView = null;
    addTimeView.setOnClickListener(null);
    addTimeView = null;
    headView.setOnClickListener(null);
    headView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    loadAddressView.setOnClickListener(null);
    loadAddressView = null;
    unloadAddressView.setOnClickListener(null);
    unloadAddressView = null;
    goodsNameView.setOnClickListener(null);
    goodsNameView = null;
    standardView.setOnClickListener(null);
    standardView = null;
    feeView.setOnClickListener(null);
    feeView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
