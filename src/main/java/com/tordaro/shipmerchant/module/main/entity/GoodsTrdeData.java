/*
 * Wraps one GoodsTrdePageData in the field pageDate. Its getter returns null until setPageDate is
 * called, with no empty-object fallback.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class GoodsTrdeData extends Commonbase implements Serializable {

    private GoodsTrdePageData pageDate;

    public GoodsTrdePageData getPageDate() {
        return pageDate;
    }

    public void setPageDate(GoodsTrdePageData pageDate) {
        this.pageDate = pageDate;
    }

}
