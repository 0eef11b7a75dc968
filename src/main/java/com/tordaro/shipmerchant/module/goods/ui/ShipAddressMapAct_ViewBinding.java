/*
 * Assigns ShipAddressMapAct's mapView from the layout when constructed and clears it on unbind,
 * which throws if it is called a second time.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import com.amap.api.maps.MapView;
import com.tordaro.shipmerchant.R;

public class ShipAddressMapAct_ViewBinding implements Unbinder {
    public ShipAddressMapAct target;

    @UiThread
    public ShipAddressMapAct_ViewBinding(ShipAddressMapAct target) {
        // The decor view is used as the root, so the map view is found anywhere in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShipAddressMapAct_ViewBinding(ShipAddressMapAct target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShipAddressMapAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
    }
}
