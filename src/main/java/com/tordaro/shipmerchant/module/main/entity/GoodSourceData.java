/*
 * Bundles a list of GoodSource entries with an int total that is set separately, so total need not
 * equal sourceList.size(), and sourceList is null until set.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * (货盘)货源数据
 */
public class GoodSourceData extends Commonbase implements Serializable {

    private int total;
    private List<GoodSource> sourceList;

    public List<GoodSource> getSourceList() {
        return sourceList;
    }

    public int getTotal() {
        return total;
    }

    public void setSourceList(List<GoodSource> sourceList) {
        this.sourceList = sourceList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
