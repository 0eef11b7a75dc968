/*
 * Carries four counts (load, pay, receive, unload) as strings through plain getters and setters.
 * No field has a default, so each getter returns null until its setter runs, and nothing checks
 * that the values are numeric.
 */
package com.tordaro.shipmerchant.module.receivingorder.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class StaticData extends Commonbase implements Serializable {
    /**
     * Kept as text, so callers parse or display it as received.
     */
    private String loadCount;
    private String payCount;
    private String receiveCount;
    private String unloadCount;

    public String getLoadCount() {
        return loadCount;
    }

    public String getPayCount() {
        return payCount;
    }

    public String getReceiveCount() {
        return receiveCount;
    }

    public String getUnloadCount() {
        return unloadCount;
    }

    public void setLoadCount(String loadCount) {
        this.loadCount = loadCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public void setReceiveCount(String receiveCount) {
        this.receiveCount = receiveCount;
    }

    public void setUnloadCount(String unloadCount) {
        this.unloadCount = unloadCount;
    }
}
