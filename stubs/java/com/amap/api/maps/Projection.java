// Stand-in for AMap's Projection (com.amap.api.maps, not served): converts between points and pixels of the map view, linearly around the camera centre at 256·2^zoom pixels per 360°.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    public Point toScreenLocation(LatLng latLng) {
        double dpp = degreesPerPixel(camera.zoom);
        return new Point((int) Math.round(width / 2.0 + (latLng.longitude - camera.target.longitude) / dpp),
                (int) Math.round(height / 2.0 - (latLng.latitude - camera.target.latitude) / dpp));
    }

    public LatLng fromScreenLocation(Point point) {
        double dpp = degreesPerPixel(camera.zoom);
        return new LatLng(camera.target.latitude - (point.y - height / 2.0) * dpp,
                camera.target.longitude + (point.x - width / 2.0) * dpp);
    }
}
