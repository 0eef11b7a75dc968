/*
 * Holds one page of ShipTrdeItem results with its paging figures kept as strings; only the items
 * getter adds logic, returning an empty list in place of null.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShipTrdePageData extends Commonbase implements Serializable {
    private List<ShipTrdeItem> items;
    /**
     * maxPage, page, pageSize and total are text, so telling that page "3" is the last of maxPage
     * "3" needs integer parsing and null handling by the caller.
     */
    private String maxPage;
    private String page;
    private String pageSize;
    private String times;
    private String total;

    /**
     * A null field yields a new empty ArrayList on each call, so callers can iterate without a
     * null check.
     */
    public List<ShipTrdeItem> getItems() {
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

    public void setItems(List<ShipTrdeItem> items) {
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
