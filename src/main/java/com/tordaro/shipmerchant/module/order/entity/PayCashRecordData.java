/*
 * Wraps a private list of PayCashRecord and an int total, reachable only through getters and
 * setters, unlike the public-field wrappers beside it.
 */
package com.tordaro.shipmerchant.module.order.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class PayCashRecordData extends Commonbase implements Serializable {
    private List<PayCashRecord> records;

    /**
     * Defaults to 0 and is not tied to records.size().
     */
    private int total;

    public List<PayCashRecord> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<PayCashRecord> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
