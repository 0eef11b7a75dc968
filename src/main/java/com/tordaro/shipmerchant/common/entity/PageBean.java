/*
 * A generic serializable page of results: the items list plus the current page number, the page
 * count and the page size. Values are stored as given, with no checks between them.
 */
package com.tordaro.shipmerchant.common.entity;

import java.io.Serializable;
import java.util.List;

/**
 * description: 分页实体类
 */
public class PageBean<T> implements Serializable {
    private int maxPage;
    private int page;
    /**
     * Stays 10 unless set; maxPage and page default to 0, and items to null.
     */
    private int pageSize = 10;
    private List<T> items;

    public List<T> getItems() {
        return items;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
