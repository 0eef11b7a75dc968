/*
 * Wraps a list of BannerList entries and a total count, extending Commonbase.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerListData extends Commonbase implements Serializable {

    private List<BannerList> list;

    private int total;

    public List<BannerList> getList() {
        // When list is null, each call returns a new empty list, so items added to that list are
        // not stored in this object.
        return list == null ? new ArrayList<>() : list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<BannerList> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
