// Stand-in for AMap's Marker (com.amap.api.maps.model, not served; plain stand-in, nothing is drawn): a marker on an AMap, placed at a point or fixed at a screen pixel (then its position is the point under that pixel); startAnimation applies a TranslateAnimation's end state at once.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public final class Marker {

    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixelPosition;
    private float zIndex;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return pixelPosition != null ? map.getProjection().fromScreenLocation(pixelPosition) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pixelPosition = null;
    }

    public void setPositionByPixels(int x, int y) {
        this.pixelPosition = new Point(x, y);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public boolean startAnimation() {
        if (!(animation instanceof TranslateAnimation)) {
            return false;
        }
        LatLng from = getPosition();
        LatLng to = ((TranslateAnimation) animation).getTarget();
        float f = animation.getEndFraction();
        if (from != null && to != null && f != 0f) {
            setPosition(new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                    from.longitude + (to.longitude - from.longitude) * f));
        }
        return true;
    }
}
