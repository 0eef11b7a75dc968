/*
 * Connects ShipInfoAct's detail text views and its map button to the views in a layout, and
 * disconnects them again. The constructor looks up each required view under a root view and stores
 * it in the matching field of the target activity. It also routes taps on btn_map to the target's
 * onMap through a listener that drops rapid repeat taps. unbind must run at most once: it clears
 * every field that was filled, detaches the click listener and throws if called a second time.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.tordaro.shipmerchant.R;

public class ShipInfoAct_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that
     * bindings were already released.
     */
    public ShipInfoAct target;

    /**
     * Kept apart from target.btnMap so unbind can still remove the click listener after the
     * target's fields have been nulled.
     */
    public View btnMapView;

    @UiThread
    public ShipInfoAct_ViewBinding(ShipInfoAct target) {
        // Uses the window's decor view as the lookup root, so all of the activity's content is
        // searched; the activity's window content must already be set, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShipInfoAct_ViewBinding(final ShipInfoAct target, View source) {
        this.target = target;

        // Each required lookup throws, with the quoted field description, if the id is missing or
        // the view has a different type, so a layout change fails at bind time rather than later.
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
        // The button is looked up once, then cast and stored, so the same view instance receives
        // both the field assignment and the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onMap'");
        target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", Button.class);
        btnMapView = view;
        // The debouncing listener ignores extra taps that arrive before it re-arms, so a double
        // tap calls onMap once.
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
        ShipInfoAct target = this.target;
        // A second unbind call lands here, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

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

        // The listener is removed last because it holds a reference to the activity.
        btnMapView.setOnClickListener(null);
        btnMapView = null;
    }
}
