/*
 * Bundles a list of AcceptDriver entries with two integer counts, total and receiveCount, as one
 * object. The counts are stored on their own, and nothing here ties them to the list's size.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * 完美接单司机bean
 *
 * 
 */

public class AcceptDriverData extends Commonbase implements Serializable {

    private int total;
    /**
     * Null until set; getDrivers returns the stored list reference itself.
     */
    private List<AcceptDriver> drivers;
    public int receiveCount;


    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<AcceptDriver> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<AcceptDriver> drivers) {
        this.drivers = drivers;
    }
}
