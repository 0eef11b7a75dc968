/*
 * Groups a list of Order objects with an int total that is set separately, so total need not equal
 * the list size.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderData extends Commonbase implements Serializable {

    private int total;
    private ArrayList<Order> orderList;

    public ArrayList<Order> getOrderList() {
        return orderList;
    }

    public int getTotal() {
        return total;
    }

    public void setOrderList(ArrayList<Order> orderList) {
        this.orderList = orderList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
