/*
 * Pairs a total count with a list of SourceAppointRecord items under Commonbase. total defaults to
 * 0 and the list to null until they are set, so readers should allow for a null list.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class SourceAppointRecordData extends Commonbase implements Serializable {
    private int total;
    private List<SourceAppointRecord> sourceAppointRecord;

    public List<SourceAppointRecord> getSourceAppointRecord() {
        return sourceAppointRecord;
    }

    public int getTotal() {
        return total;
    }

    public void setSourceAppointRecord(List<SourceAppointRecord> sourceAppointRecord) {
        this.sourceAppointRecord = sourceAppointRecord;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
