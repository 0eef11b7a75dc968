/*
 * Connects InviteShipToAcceptAct's annotated view fields and click handlers to the views in its
 * layout. The constructor looks up each view by id and attaches debouncing listeners that forward
 * to onHeadClicked, onMoreClicked and onCommitClicked. unbind reverses this: it nulls the target's
 * view fields, detaches the three listeners and drops its own references.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.widget.LinesEditView;

public class InviteShipToAcceptAct_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  public InviteShipToAcceptAct target;

  /**
   * Kept so that unbind can detach the listener set on this view.
   */
  public View headView;

  public View moreView;

  public View commitView;

  @UiThread
  public InviteShipToAcceptAct_ViewBinding(InviteShipToAcceptAct target) {
    // The window's decor view is the root searched for every id, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteShipToAcceptAct_ViewBinding(final InviteShipToAcceptAct target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws, naming the quoted field, when the id is not found or
    // the view is not of the requested class.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", LinesEditView.class);
    target.tvShipName = Utils.findRequiredViewAsType(source, R.id.tv_ship_name, "field 'tvShipName'", TextView.class);
    target.tvShipType = Utils.findRequiredViewAsType(source, R.id.tv_ship_type, "field 'tvShipType'", TextView.class);
    target.tvShipMis = Utils.findRequiredViewAsType(source, R.id.tv_ship_mis, "field 'tvShipMis'", TextView.class);
    target.tvShipLength = Utils.findRequiredViewAsType(source, R.id.tv_ship_length, "field 'tvShipLength'", TextView.class);
    target.tvShipWidth = Utils.findRequiredViewAsType(source, R.id.tv_ship_width, "field 'tvShipWidth'", TextView.class);
    target.tvDrapt = Utils.findRequiredViewAsType(source, R.id.tv_drapt, "field 'tvDrapt'", TextView.class);
    target.tvDrivingTower = Utils.findRequiredViewAsType(source, R.id.tv_driving_tower, "field 'tvDrivingTower'", TextView.class);
    target.tvRefA = Utils.findRequiredViewAsType(source, R.id.tv_ref_a, "field 'tvRefA'", TextView.class);
    target.tvRefB = Utils.findRequiredViewAsType(source, R.id.tv_ref_b, "field 'tvRefB'", TextView.class);
    target.ivShipImage = Utils.findRequiredViewAsType(source, R.id.iv_ship_image, "field 'ivShipImage'", ImageView.class);
    target.tvRemarkFlag = Utils.findRequiredViewAsType(source, R.id.tv_remark_flag, "field 'tvRemarkFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onHeadClicked'");
    headView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onMoreClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onCommitClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteShipToAcceptAct target = this.target;
    // A second unbind throws IllegalStateException rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRemark = null;
    target.tvShipName = null;
    target.tvShipType = null;
    target.tvShipMis = null;
    target.tvShipLength = null;
    target.tvShipWidth = null;
    target.tvDrapt = null;
    target.tvDrivingTower = null;
    target.tvRefA = null;
    target.tvRefB = null;
    target.ivShipImage = null;
    target.tvRemarkFlag = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // target through the anonymous listeners.
    headView.setOnClickListener(null);
    headView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
