/*
 * Holds a list of Task rows and an int total; rows is returned unguarded and may be null, while
 * total stays 0 until set.
 */
package com.tordaro.shipmerchant.module.main.entity;

import java.io.Serializable;
import java.util.List;

public class TaskData implements Serializable {
    private List<Task> rows;
    private int total;

    public List<Task> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<Task> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
