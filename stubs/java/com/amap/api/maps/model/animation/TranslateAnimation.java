// Stand-in for AMap's TranslateAnimation (com.amap.api.maps.model.animation, not served): moves a marker toward a target point, as far as the interpolator's end value.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {

    private final LatLng target;

    public TranslateAnimation(LatLng target) {
        this.target = target;
    }

    public LatLng getTarget() {
        return target;
    }
}
