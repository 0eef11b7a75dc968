/*
 * Binds ShipCaptainInfoAct's annotated view fields to views found by id, wires the map button to
 * onMap, and clears all of it again on unbind. The one-argument constructor searches the
 * activity's window decor view, and the two-argument form searches any root it is given. Each
 * lookup fails with the quoted field description when the id is missing or the view has another
 * type.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShipCaptainInfoAct_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind call is detected.
   */
  public ShipCaptainInfoAct target;

  /**
   * Holds the map button so unbind can still detach its listener after the activity's field has
   * been cleared.
   */
  public View viewBtnMap;

  @UiThread
  public ShipCaptainInfoAct_ViewBinding(ShipCaptainInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipCaptainInfoAct_ViewBinding(final ShipCaptainInfoAct target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarLenght = Utils.findRequiredViewAsType(source, R.id.tv_car_lenght, "field 'tvCarLenght'", TextView.class);
    target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
    target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    target.tvZzdw = Utils.findRequiredViewAsType(source, R.id.tv_zzdw, "field 'tvZzdw'", TextView.class);
    target.tvMmsi = Utils.findRequiredViewAsType(source, R.id.tv_mmsi, "field 'tvMmsi'", TextView.class);
    // The map button is looked up once and serves both the field and the click handler, which is
    // why the error text names both.
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onMap'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", Button.class);
    viewBtnMap = view;
    // Clicks are debounced, so rapid repeat taps do not call onMap several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMap();
      }
    });
    target.tvEmptyDate = Utils.findRequiredViewAsType(source, R.id.tv_empty_date, "field 'tvEmptyDate'", TextView.class);
    target.tvEmptyPort = Utils.findRequiredViewAsType(source, R.id.tv_empty_port, "field 'tvEmptyPort'", TextView.class);
    target.tvEmptyPortAddress = Utils.findRequiredViewAsType(source, R.id.tv_empty_port_address, "field 'tvEmptyPortAddress'", TextView.class);
    target.tvGloabPort = Utils.findRequiredViewAsType(source, R.id.tv_gloab_port, "field 'tvGloabPort'", TextView.class);
    target.tvGloabPortAddress = Utils.findRequiredViewAsType(source, R.id.tv_gloab_port_address, "field 'tvGloabPortAddress'", TextView.class);
    target.tvZdzhyq = Utils.findRequiredViewAsType(source, R.id.tv_zdzhyq, "field 'tvZdzhyq'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipCaptainInfoAct target = this.target;
    if (target == null) {
      // A second unbind throws here instead of clearing fields that are already null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvReceipt = null;
    target.tvCarNo = null;
    target.tvCarType = null;
    target.tvCarLenght = null;
    target.tvCk = null;
    target.tvCs = null;
    target.tvA = null;
    target.tvB = null;
    target.tvZzdw = null;
    target.tvMmsi = null;
    target.btnMap = null;
    target.tvEmptyDate = null;
    target.tvEmptyPort = null;
    target.tvEmptyPortAddress = null;
    target.tvGloabPort = null;
    target.tvGloabPortAddress = null;
    target.tvZdzhyq = null;
    target.tvRemark = null;

    // Removing the listener stops the button from calling back into the activity after unbind.
    viewBtnMap.setOnClickListener(null);
    viewBtnMap = null;
  }
}
