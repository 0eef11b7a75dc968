// Stand-in for AMap's AMap controller (com.amap.api.maps, not served; plain stand-in, a map is a renderer): keeps the camera position and the markers it is given; camera moves (by moveCamera or by dragging the MapView) are reported to the OnCameraChangeListener on the main looper, the map reports itself loaded on its first resume, and with the my-location layer on it activates the LocationSource while resumed.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public static final int LOCATION_TYPE_LOCATE = 1;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    /** AMap's default view: Beijing at zoom 10. */
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private Location myLocation;
    private OnMapTouchListener mapTouchListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapLoadedListener mapLoadedListener;
    private boolean resumed;
    private boolean loaded;
    private float lastX;
    private float lastY;
    private boolean dragged;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource locationSource) {
        this.locationSource = locationSource;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        updateLocationSource();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** No location layer is drawn, so its type changes nothing. */
    public void setMyLocationType(int type) {
    }

    /** The last location the LocationSource reported, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        // This projection is linear in degrees around the centre, while AMap's map uses Web
        // Mercator, so pixels far from the centre map to points that differ from the real map's.
        return new Projection(cameraPosition, mapView.getWidth(), mapView.getHeight());
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** The markers added so far. */
    public List<Marker> getMapScreenMarkers() {
        // Every added marker is returned, on screen or not, unlike AMap, which returns only the
        // markers within the current screen.
        return new ArrayList<>(markers);
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        CameraPosition moved = cameraPosition;
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(moved);
                cameraChangeListener.onCameraChangeFinish(moved);
            }
        });
    }

    void onResume() {
        resumed = true;
        if (!loaded) {
            loaded = true;
            handler.post(() -> {
                if (mapLoadedListener != null) {
                    mapLoadedListener.onMapLoaded();
                }
            });
        }
        updateLocationSource();
    }

    void onPause() {
        resumed = false;
        updateLocationSource();
    }

    void onDestroy() {
        resumed = false;
        updateLocationSource();
        handler.removeCallbacksAndMessages(null);
    }

    private void updateLocationSource() {
        boolean active = myLocationEnabled && resumed && locationSource != null;
        if (active && !locationActive) {
            locationActive = true;
            locationSource.activate(location -> myLocation = location);
        } else if (!active && locationActive) {
            locationActive = false;
            if (locationSource != null) {
                locationSource.deactivate();
            }
        }
    }

    /** A drag pans the camera by the finger's movement; lifting the finger after a drag ends the camera change. */
    boolean onTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        // Only one-finger panning is handled: pinches, flings and other gestures move nothing,
        // unlike AMap, where they zoom or fling the map.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                double dpp = Projection.degreesPerPixel(cameraPosition.zoom);
                LatLng target = cameraPosition.target;
                cameraPosition = new CameraPosition(new LatLng(target.latitude + (event.getY() - lastY) * dpp,
                        target.longitude - (event.getX() - lastX) * dpp), cameraPosition.zoom);
                dragged = true;
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(cameraPosition);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged && cameraChangeListener != null) {
                    cameraChangeListener.onCameraChangeFinish(cameraPosition);
                }
                dragged = false;
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    public interface OnMapTouchListener {

        void onTouch(MotionEvent motionEvent);
    }

    public interface OnCameraChangeListener {

        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapLoadedListener {

        void onMapLoaded();
    }
}
