/*
 * Holds one status string; the getter maps null to "", and isSubscribed is true only for exactly
 * "1", so null, "" or " 1" give false.
 */
package com.tordaro.shipmerchant.module.user.entity;

import java.io.Serializable;

public class SubscribeStatus implements Serializable {
    private String subscribeStatus;

    public String getSubscribeStatus() {
        return subscribeStatus == null ? "" : subscribeStatus;
    }

    public boolean isSubscribed() {
        return getSubscribeStatus().equals("1");
    }

    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }
}
