/*
 * Bundles a public list of Record with an int total, both also reachable through getters and
 * setters.
 */
package com.tordaro.shipmerchant.module.order.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class RecordData extends Commonbase implements Serializable {
    public List<Record>  records;

    /**
     * Stays 0 unless it is set, and it is kept separately from records.size().
     */
    public int total;

    public List<Record> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
