/*
 * Holds a list of records, each with a contract path, and offers a shortcut to the first record's
 * path.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class CotractkInfo extends Commonbase implements Serializable {
    private List<Record> records;

    public String getContractPath() {
        // Returns the first record's path. It returns null when records is null or empty, and also
        // when that record has no path.
        if (getRecords() != null && getRecords().size() > 0) {
            return getRecords().get(0).getContractPath();
        }
        return null;
    }

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    /**
     * Record is an inner, non-static class, so each instance belongs to an enclosing CotractkInfo
     * instance.
     */
    public class Record implements Serializable {
        private String contractPath;

        public String getContractPath() {
            return contractPath;
        }

        public void setContractPath(String contractPath) {
            this.contractPath = contractPath;
        }
    }
}
