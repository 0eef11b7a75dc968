/*
 * Looks up each view that ConfirmDriverInfoAct declares with @BindView, casts it to the field's
 * type and assigns it to the activity. It also attaches click listeners that ignore rapid repeat
 * taps: tapping the name text calls callPhone and the map button calls onMap. unbind reverses all
 * of this, nulling the fields and listeners so the activity's views are no longer held here. The
 * text passed with each lookup names the field or method in the exception raised when a required
 * view id is missing from the layout.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConfirmDriverInfoAct_ViewBinding implements Unbinder {
    public ConfirmDriverInfoAct target;

    public View tvNameView;
    public View btnMapView;

    @UiThread
    public ConfirmDriverInfoAct_ViewBinding(ConfirmDriverInfoAct target) {
        // With no root view given, the search starts at the window's decor view, which covers the
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmDriverInfoAct_ViewBinding(final ConfirmDriverInfoAct target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the view by id and casts it to the given class in one
        // call.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        // The name view is both a bound field and a click target. It is looked up once, then cast
        // for the field and kept in tvNameView so unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'callPhone'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callPhone();
            }
        });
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
        // The map button is handled the same way as the name view: one lookup serves the btnMap
        // field, the onMap listener and btnMapView.
        View view2 = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onMap'");
        target.btnMap = Utils.castView(view2, R.id.btn_map, "field 'btnMap'", Button.class);
        btnMapView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onMap();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the fields can still be cleared after
        // this.target is set to null. A second unbind finds null and throws.
        ConfirmDriverInfoAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Listeners are removed before the view references are dropped, so the views no longer
        // point back to the activity through the click handlers.
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        btnMapView.setOnClickListener(null);
        btnMapView = null;
    }
}
