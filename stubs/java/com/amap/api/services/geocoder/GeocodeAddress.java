// Stand-in for AMap search's GeocodeAddress (com.amap.api.services.geocoder, not served): one hit of a forward geocode; the app never asks for one, so it carries nothing.
package com.amap.api.services.geocoder;

public class GeocodeAddress {
}
