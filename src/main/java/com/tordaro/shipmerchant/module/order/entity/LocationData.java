/*
 * Pairs a public list of WaybillLocation entries with an int total, and exposes both through plain
 * getters and setters.
 */
package com.tordaro.shipmerchant.module.order.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class LocationData extends Commonbase implements Serializable {
    public List<WaybillLocation> locations;

    /**
     * As an int this reads 0 when it was never set, while locations stays null until it is
     * assigned.
     */
    public int total;

    public List<WaybillLocation> getLocations() {
        return locations;
    }

    public int getTotal() {
        return total;
    }

    public void setLocations(List<WaybillLocation> locations) {
        this.locations = locations;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
