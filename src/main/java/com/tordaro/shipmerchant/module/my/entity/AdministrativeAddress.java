/*
 * Carries the region list from the region download, with nowVersion marking the data's version and
 * reqVersion a second version string. AdministrativeRegionManager stores nowData only when
 * nowVersion is non-empty.
 */
package com.tordaro.shipmerchant.module.my.entity;

import com.tordaro.shipmerchant.common.data.db.model.Region;

import java.io.Serializable;
import java.util.List;

public class AdministrativeAddress implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form stable as long as the field set is
     * compatible.
     */
    public static final long serialVersionUID = 717L;
    private List<Region> nowData;
    private String nowVersion;
    private String reqVersion;

    public List<Region> getNowData() {
        return nowData;
    }

    public String getNowVersion() {
        return nowVersion;
    }

    public String getReqVersion() {
        return reqVersion;
    }

    public void setNowData(List<Region> nowData) {
        this.nowData = nowData;
    }

    public void setNowVersion(String nowVersion) {
        this.nowVersion = nowVersion;
    }

    public void setReqVersion(String reqVersion) {
        this.reqVersion = reqVersion;
    }
}
