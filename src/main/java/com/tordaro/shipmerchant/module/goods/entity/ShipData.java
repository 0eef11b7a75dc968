/*
 * Holds a total count and two independent Ship lists, list and shipList, on top of what Commonbase
 * supplies. Each list has its own accessors, and setting one leaves the other untouched.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class ShipData extends Commonbase implements Serializable {
    private int total;
    private List<Ship> list;
    private List<Ship> shipList;

    public List<Ship> getList() {
        return list;
    }

    public List<Ship> getShipList() {
        return shipList;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<Ship> list) {
        this.list = list;
    }

    public void setShipList(List<Ship> shipList) {
        this.shipList = shipList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
