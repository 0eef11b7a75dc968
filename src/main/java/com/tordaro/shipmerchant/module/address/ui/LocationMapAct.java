/*
 * Shows one point on an AMap map, taken from the string "latitude" and "longitude" extras. The
 * marker icon and title are chosen by the "type" extra. initToolbar parses the coordinates that
 * initAdditional stored, so they must be filled before it runs. The map view's lifecycle is
 * forwarded from the activity's own callbacks.
 */
package com.tordaro.shipmerchant.module.address.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.tordaro.shipmerchant.R;
import com.tordaro.shipmerchant.common.ui.BaseActivity;

/**
 *地图。
 */
public class LocationMapAct extends BaseActivity {
    public String title = "";
    @BindView(R.id.map)
    MapView mapView;

    public AMap aMap;

    public String latitude;
    public String longitude;
    /**
     * "1", "2" and "3" select the start icon, the generic marker and the destination icon; any
     * other value keeps the map's default marker.
     */
    public String type;

    @Override
    public int getLayoutId() {
        return R.layout.act_location_map;
    }

    @Override
    public CharSequence getTitleText() {
        return title;
    }

    @Override
    public void initAdditional() {
        super.initAdditional();
        if (getIntent().getExtras() != null) {
            latitude = getIntent().getExtras().getString("latitude");
            longitude = getIntent().getExtras().getString("longitude");
            type = getIntent().getExtras().getString("type");
            // Type "1" gives the start title; every other value, including "2" and "3", gives the
            // destination title.
            if ("1".equals(type)) {
                title = "始发地";
            } else {
                title = "目的地";
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        initMap();
        // Double.valueOf throws on a null or non-numeric string, so missing coordinates stop the
        // screen here.
        LatLng target = new LatLng(Double.valueOf(latitude).doubleValue(), Double.valueOf(longitude).doubleValue(), false);
        // Zoom level 19 centres the camera closely on the point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 19));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(target);
        markerOptions.setFlat(true);
        markerOptions.visible(true);

        if ("1".equals(type)) {
            toolbar.setTitle("始发地");
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.start_ic)));

        } else if ("2".equals(type)) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.marker)));
        } else if ("3".equals(type)) {
            toolbar.setTitle("目的地");
            markerOptions.icon(BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.destrination_ic)));
        }
        // Anchor 0.5, 0.5 centres the icon on the coordinate instead of placing it by a corner or
        // edge.
        markerOptions.anchor(0.5f, 0.5f);
        aMap.addMarker(markerOptions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView must already be bound when super.onCreate returns, since it is used right after.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LocationMapAct_ViewBinding.unbind sets mapView to null, hence the check.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public final void initMap() {
        // Fetches the map once and reuses it on later calls.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }
}
