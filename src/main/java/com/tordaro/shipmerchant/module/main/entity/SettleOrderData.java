/*
 * Wraps one page of settlement orders: the order list and a separate total count.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;

public class SettleOrderData extends Commonbase implements Serializable {

    /**
     * Set independently of orderList, so it can exceed the list's size; the list is null until
     * set.
     */
    private int total;    //总条数
    private ArrayList<SettleOrder> orderList; //订单信息

    public ArrayList<SettleOrder> getOrderList() {
        return orderList;
    }

    public int getTotal() {
        return total;
    }

    public void setOrderList(ArrayList<SettleOrder> orderList) {
        this.orderList = orderList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
