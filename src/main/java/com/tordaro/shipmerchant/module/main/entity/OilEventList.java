/*
 * Pairs a list of OilEvent with an int total that is set on its own and defaults to 0.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class OilEventList extends Commonbase implements Serializable {

    private List<OilEvent> toBeOilCostList;
    private int total;

    /**
     * Returns the field as stored, so it is null when never set, unlike the list getters that
     * substitute an empty list.
     */
    public List<OilEvent> getToBeOilCostList() {
        return toBeOilCostList;
    }

    public int getTotal() {
        return total;
    }

    public void setToBeOilCostList(List<OilEvent> toBeOilCostList) {
        this.toBeOilCostList = toBeOilCostList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
