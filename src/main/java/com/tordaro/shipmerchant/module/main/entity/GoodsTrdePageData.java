/*
 * Holds one page of GoodsTrdeItem results with its paging figures. Every figure is a String, so
 * page numbers and totals must be parsed before any arithmetic.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsTrdePageData extends Commonbase implements Serializable {
    /**
     * Null until setItems is called, but getItems then gives an empty list instead.
     */
    private List<GoodsTrdeItem> items;
    private String maxPage;
    private String page;
    private String pageSize;
    private String times;
    private String total;

    /**
     * With no list set, each call builds a new empty ArrayList that is not kept, so a caller
     * cannot fill the page through it. Loops over the result never see null.
     */
    public List<GoodsTrdeItem> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public String getMaxPage() {
        return maxPage;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTimes() {
        return times;
    }

    public String getTotal() {
        return total;
    }

    public void setItems(List<GoodsTrdeItem> items) {
        this.items = items;
    }

    public void setMaxPage(String maxPage) {
        this.maxPage = maxPage;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
