/*
 * Wraps a batch of ShipSource records with a total count and a request sequence string. total is
 * set by the caller, not counted from list, so it may differ from list.size(). list stays null
 * until setList runs.
 */
package com.tordaro.shipmerchant.module.seaway.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.util.List;

public class ShipSourceList extends Commonbase {
    private List<ShipSource> list;
    private String reqSeq;
    private int total;

    public List<ShipSource> getList() {
        return list;
    }

    public String getReqSeq() {
        return reqSeq;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ShipSource> list) {
        this.list = list;
    }

    public void setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
