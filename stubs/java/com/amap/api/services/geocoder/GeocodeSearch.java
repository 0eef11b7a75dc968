// Stand-in for AMap search's GeocodeSearch (com.amap.api.services.geocoder, not served; a small working replacement): reverse-geocodes a point against KnownPlaces — the nearest known place gives province, city and district, and its name joins the formatted address when it lies within the query radius — answering onRegeocodeSearched with code 1000 on the main looper, as the SDK does.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.KnownPlaces;
import com.amap.api.services.core.PoiItem;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        PoiItem nearest = null;
        double best = Double.MAX_VALUE;
        for (PoiItem place : KnownPlaces.all()) {
            double d = KnownPlaces.distance(query.getPoint(), place.getLatLonPoint());
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        if (nearest == null) {
            return new RegeocodeAddress(null, null, null, null);
        }
        StringBuilder format = new StringBuilder();
        append(format, nearest.getProvinceName());
        if (nearest.getCityName() != null && !nearest.getCityName().equals(nearest.getProvinceName())) {
            append(format, nearest.getCityName());
        }
        append(format, nearest.getAdName());
        if (best <= query.getRadius()) {
            append(format, nearest.getTitle());
        }
        return new RegeocodeAddress(nearest.getProvinceName(), nearest.getCityName(), nearest.getAdName(), format.toString());
    }

    private static void append(StringBuilder sb, String part) {
        if (part != null) {
            sb.append(part);
        }
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = new RegeocodeResult(query, getFromLocation(query));
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, 1000);
            }
        });
    }

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
