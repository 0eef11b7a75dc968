// Stand-in for AMap's LocationSource (com.amap.api.maps, not served): what feeds the map's my-location layer; the map activates it when that layer is on and the map is resumed.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
