/*
 * Carries a public list of WaybillLog entries and an int total, stored as given with no copying or
 * checks.
 */
package com.tordaro.shipmerchant.module.order.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class LogsData extends Commonbase implements Serializable {
    public List<WaybillLog> logs;

    /**
     * Set separately from logs, so nothing keeps it equal to logs.size().
     */
    public int total;

    public List<WaybillLog> getLogs() {
        return logs;
    }

    public int getTotal() {
        return total;
    }

    public void setLogs(List<WaybillLog> logs) {
        this.logs = logs;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
