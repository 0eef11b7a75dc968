/*
 * Shows a ship's position on an AMap map. Latitude and longitude arrive as strings in the intent
 * extras "lat" and "lon", scaled by one million. setupMap converts them, places a marker there and
 * centres the camera at zoom 12. Map setup runs from initToolbar, and the MapView is driven
 * through the activity's create, resume, pause, save and destroy callbacks. The location layer and
 * its button are switched off, and the location callbacks do nothing.
 */
package com.tordaro.shipmerchant.module.goods.ui;

import android.graphics.Point;
import android.os.Bundle;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;

/**
 * 船舶位置
 */
public class ShipAddressMapAct extends BaseActivity implements AMapLocationListener, LocationSource {
    @BindView(R.id.map)
    MapView mapView;
    public AMap aMap;
    public OnLocationChangedListener locationChangedListener;
    public AMapLocationClient locationClient;
    public Marker pinMarker;
    /**
     * Both coordinates stay 0 when the extras lack them, so the marker then sits at latitude 0,
     * longitude 0.
     */
    public double longitude = 0;
    public double latitude = 0;

    @Override
    public int getLayoutId() {
        return R.layout.act_ship_map;
    }

    @Override
    public CharSequence getTitleText() {
        return "船舶当前位置";
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // getMap and setupMap run only on the first call, so calling this again adds no second
        // marker.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
            }
        });
    }

    /**
     * 在地图上添加marker
     */
    private void addPinMarker(LatLng latLng) {
        // The marker is pinned to the screen pixel where latLng currently projects. It is centred
        // on its icon and drawn above markers with a lower z-index.
        Projection projection = aMap.getProjection();
        Point markerPoint = projection.toScreenLocation(latLng);
        pinMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        pinMarker.setPositionByPixels(markerPoint.x, markerPoint.y);
        pinMarker.setZIndex(1);
    }

    public final void setupMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false); // 设置大小缩放按钮不可见
        // This activity is set as the location source, but activate stores no listener, so no
        // position is ever pushed to the map.
        aMap.setLocationSource(this);  // 设置地图的定位资源。
        aMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(false); // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        Bundle bundle = getIntent().getExtras();
        // Both extras must be present, and each is divided by one million, so "31230000" becomes
        // 31.23. If "lat" parses but "lon" does not, latitude keeps its new value while longitude
        // stays 0.
        if (bundle.getString("lat") != null && bundle.getString("lon") != null) {
            try {
                latitude = Double.valueOf(bundle.getString("lat")) / 1000000;// 纬度
                longitude = Double.valueOf(bundle.getString("lon")) / 1000000;// 经度
            } catch (Exception e) {
                showToast("船舶经纬度异常");
            }
        }

        LatLng ll = new LatLng(latitude, longitude);
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(ll);
        markerOption.draggable(false);
        aMap.addMarker(markerOption);
        // The centre is moved first and the zoom level is set afterwards, as two separate camera
        // updates.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(ll));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        initMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is forwarded so that the map view can restore its own state.
        mapView.onCreate(savedInstanceState); // 此方法必须重写
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState); // 必须重写
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy(); // 此方法必须重写
        }
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume(); // 重写
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause(); // 必须重写
        // Pausing also clears the listener and stops and destroys any location client, so no
        // client is left running while the screen is paused.
        deactivate();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }
}
