/*
 * Holds one past voyage in the history list. The history fragment's adapter shows startPoint,
 * endPoint, loadTime and unloadTime on each row, while code is carried but not displayed there.
 */
package com.tordaro.shipmerchant.module.seaway.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

public class ShipHisVoyage extends Commonbase {
    private String code;
    private String endPoint;
    /**
     * The load and unload times are plain strings shown as received, with no date parsing anywhere
     * in these classes.
     */
    private String loadTime;
    private String startPoint;
    private String unloadTime;

    public String getCode() {
        return code;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public String getUnloadTime() {
        return unloadTime;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public void setUnloadTime(String unloadTime) {
        this.unloadTime = unloadTime;
    }
}
