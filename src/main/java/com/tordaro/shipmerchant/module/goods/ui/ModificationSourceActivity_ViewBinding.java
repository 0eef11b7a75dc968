/*
 * Connects ModificationSourceActivity's annotated fields and its two click handlers to views in
 * its layout, and undoes that in unbind. The constructor must run after the layout is inflated.
 * Every lookup is required, and ButterKnife throws when an id is missing. unbind may run once;
 * afterwards the activity's view fields are null and both listeners are removed.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;
import com.suke.widget.SwitchButton;

public class ModificationSourceActivity_ViewBinding implements Unbinder {
  public ModificationSourceActivity target;

  public View rlFwgsView;
  public View pushView;

  @UiThread
  public ModificationSourceActivity_ViewBinding(ModificationSourceActivity target) {
    // Looks views up from the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationSourceActivity_ViewBinding(final ModificationSourceActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_fwgsTag = Utils.findRequiredViewAsType(source, R.id.tv_fwgs_tag, "field 'tv_fwgsTag'", TextView.class);
    target.tvFwgs = Utils.findRequiredViewAsType(source, R.id.tv_fwgs, "field 'tvFwgs'", TextView.class);
    target.mRlHysl = Utils.findRequiredViewAsType(source, R.id.rl_hysl, "field 'mRlHysl'", RelativeLayout.class);
    // rl_fwgs is both a field and a click target, so it is found once, cast for the field and kept
    // in rlFwgsView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_fwgs, "field 'rlFwgs' and method 'showServerCompanySheet'");
    target.rlFwgs = Utils.castView(view, R.id.rl_fwgs, "field 'rlFwgs'", RelativeLayout.class);
    rlFwgsView = view;
    // A debounced listener, so a repeat tap arriving before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showServerCompanySheet();
      }
    });
    target.mTvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'mTvLoadAddress'", TextView.class);
    target.mRlTransportNum = Utils.findRequiredViewAsType(source, R.id.rl_transport_num, "field 'mRlTransportNum'", RelativeLayout.class);
    target.mTvModificationNumber = Utils.findRequiredViewAsType(source, R.id.tv_modification_number, "field 'mTvModificationNumber'", TextView.class);
    target.sbGoodsPush = Utils.findRequiredViewAsType(source, R.id.sb_goods_push, "field 'sbGoodsPush'", SwitchButton.class);
    target.mButCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mButCommit'", Button.class);
    target.mTvHyslFlag = Utils.findRequiredViewAsType(source, R.id.tv_hysl_flag, "field 'mTvHyslFlag'", TextView.class);
    // tv_goods_push has no field; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_goods_push, "method 'onPushClicked'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModificationSourceActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fwgsTag = null;
    target.tvFwgs = null;
    target.mRlHysl = null;
    target.rlFwgs = null;
    target.mTvLoadAddress = null;
    target.mRlTransportNum = null;
    target.mTvModificationNumber = null;
    target.sbGoodsPush = null;
    target.mButCommit = null;
    target.mTvHyslFlag = null;

    // Removing the listeners drops the views' references to the activity.
    rlFwgsView.setOnClickListener(null);
    rlFwgsView = null;
    pushView.setOnClickListener(null);
    pushView = null;
  }
}
