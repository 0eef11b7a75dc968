/*
 * Binds LocationMapAct's map view from a root view and clears it on unbind; unbind throws if
 * called a second time.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.amap.api.maps.MapView;
import com.tordaro.shipmerchant.R;

public class LocationMapAct_ViewBinding implements Unbinder {
    public LocationMapAct target;

    @UiThread
    public LocationMapAct_ViewBinding(LocationMapAct target) {
        // Uses the window's decor view as the search root for the map id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationMapAct_ViewBinding(LocationMapAct target, View findRequiredView) {
        this.target = target;
        // findRequiredViewAsType throws when the map id is missing or the view is not a MapView.
        target.mapView = Utils.findRequiredViewAsType(findRequiredView, R.id.map, "field 'mapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationMapAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mapView = null;
    }
}
