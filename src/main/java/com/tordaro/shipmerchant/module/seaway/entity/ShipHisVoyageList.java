/*
 * Holds the data part of the voyage history response. The fragment hands list to onDataLoaded when
 * isStateOk() holds, and total is stored but not read by the fragment.
 */
package com.tordaro.shipmerchant.module.seaway.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.util.List;

public class ShipHisVoyageList extends Commonbase {
    private List<ShipHisVoyage> list;
    private int total;

    public List<ShipHisVoyage> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ShipHisVoyage> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
