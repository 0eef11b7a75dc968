/*
 * Wraps a list of GoodsType entries together with a total count. total is set separately, and
 * nothing here keeps it equal to the list size.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsTypeList implements Serializable {
    private int total;
    private List<GoodsType> list;

    public List<GoodsType> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<GoodsType> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
