/*
 * Generic holder pairing a list of T with an int total. The total is set separately, is not taken
 * from the list size, and stays 0 until set. The list getter returns an empty list when none was
 * set.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListData<T> extends Commonbase implements Serializable {

    private List<T> list;
    private int total;

    public List<T> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
