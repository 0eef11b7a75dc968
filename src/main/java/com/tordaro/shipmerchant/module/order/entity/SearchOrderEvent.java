/*
 * Holds a load side and an unload side, each as a string id plus an Address object, all public and
 * also exposed through getters and setters. The id and the Address of a side are set separately,
 * so nothing keeps them consistent with each other.
 */
package com.tordaro.shipmerchant.module.order.entity;

import com.tordaro.shipmerchant.module.address.entity.Address;

import java.io.Serializable;

public class SearchOrderEvent  implements Serializable {

    public String loadId;
    public String unloadId;
    /**
     * The Address is held by reference, so later changes to that object show through this event.
     */
    public Address loadaddress;
    public Address unLoadaddress;

    public String getLoadId() {
        return loadId;
    }

    public Address getLoadaddress() {
        return loadaddress;
    }

    public Address getUnLoadaddress() {
        return unLoadaddress;
    }

    public String getUnloadId() {
        return unloadId;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    public void setLoadaddress(Address loadaddress) {
        this.loadaddress = loadaddress;
    }

    public void setUnLoadaddress(Address unLoadaddress) {
        this.unLoadaddress = unLoadaddress;
    }

    public void setUnloadId(String unloadId) {
        this.unloadId = unloadId;
    }
}
