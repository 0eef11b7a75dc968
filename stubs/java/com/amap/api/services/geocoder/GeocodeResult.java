// Stand-in for AMap search's GeocodeResult (com.amap.api.services.geocoder, not served): the hits of a forward geocode, which the app never asks for.
package com.amap.api.services.geocoder;

import java.util.ArrayList;
import java.util.List;

public class GeocodeResult {

    private final List<GeocodeAddress> addresses = new ArrayList<>();

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
