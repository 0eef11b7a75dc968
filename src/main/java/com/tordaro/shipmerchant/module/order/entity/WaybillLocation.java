/*
 * Holds one position as latitude and longitude strings plus a type string, all public and also
 * available through getters and setters.
 */
package com.tordaro.shipmerchant.module.order.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class WaybillLocation extends Commonbase implements Serializable {
    /**
     * Coordinates stay as text, and nothing here parses or range-checks them.
     */
    public String latitude;
    public String longitude;
    public String type;

    public WaybillLocation (){
        // 不做处理
    }

    /**
     * Takes longitude before latitude, so a call such as new WaybillLocation(lng, lat) must keep
     * that order; type is left null.
     */
    public WaybillLocation (String longitude,String latitude){
        this.longitude = longitude;
        this.latitude = latitude;
    }
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getType() {
        return type;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setType(String type) {
        this.type = type;
    }
}
