/*
 * Binds the view with id mapView to ShipTrackFragment.mapView, and the lookup fails if that view
 * is missing or is not a WebView. unbind nulls the fragment's field and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.tordaro.shipmerchant.module.seaway;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.tordaro.shipmerchant.R;

public class ShipTrackFragment_ViewBinding implements Unbinder {
  public ShipTrackFragment target;
  @UiThread
  public ShipTrackFragment_ViewBinding(ShipTrackFragment target, View source) {
    this.target = target;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", WebView.class);
  }
  @Override
  @CallSuper
  public void unbind() {
    ShipTrackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mapView = null;
  }
}
