/*
 * Binds the ship info layout's views into the fragment's fields and wires the ship image click to
 * previewImage. Only a two-argument constructor exists, so the caller must pass the inflated root
 * view. Unbind clears every field, detaches the one listener, and throws if it is called again.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordaro.shipmerchant.R;

public class ShipBaseInfoFragment_ViewBinding implements Unbinder {
    public ShipBaseInfoFragment target;

    /**
     * Holds the image view so unbind can remove its click listener.
     */
    public View viewShipImage;

    @UiThread
    public ShipBaseInfoFragment_ViewBinding(final ShipBaseInfoFragment target, View source) {
        this.target = target;

        // The image view is both stored in a field and given a click listener, so a single lookup
        // serves both. Its description names the field and the method.
        View view = Utils.findRequiredView(source, R.id.iv_ship_image, "field 'ivShipImage' and method 'previewImage'");
        target.ivShipImage = Utils.castView(view, R.id.iv_ship_image, "field 'ivShipImage'", ImageView.class);
        viewShipImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler takes no parameter, so the clicked view is not passed on.
                target.previewImage();
            }
        });
        // The remaining views are display-only and are cast straight to TextView.
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvCarLenght = Utils.findRequiredViewAsType(source, R.id.tv_car_lenght, "field 'tvCarLenght'", TextView.class);
        target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
        target.tvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'tvCs'", TextView.class);
        target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
        target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
        target.tvMmsi = Utils.findRequiredViewAsType(source, R.id.tv_mmsi, "field 'tvMmsi'", TextView.class);
        target.tvDrivingTower = Utils.findRequiredViewAsType(source, R.id.tv_driving_tower, "field 'tvDrivingTower'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws IllegalStateException.
        ShipBaseInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivShipImage = null;
        target.tvOrderAmount = null;
        target.tvCarNo = null;
        target.tvCarType = null;
        target.tvCarLenght = null;
        target.tvCk = null;
        target.tvCs = null;
        target.tvA = null;
        target.tvB = null;
        target.tvMmsi = null;
        target.tvDrivingTower = null;

        // Detaching the listener releases the captured fragment reference before the view field is
        // dropped.
        viewShipImage.setOnClickListener(null);
        viewShipImage = null;
    }
}
