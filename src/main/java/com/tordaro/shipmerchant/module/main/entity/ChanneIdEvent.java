/*
 * Carries one channelId string, which stays null when the no-argument constructor is used and no
 * value is set later.
 */
package com.tordaro.shipmerchant.module.main.entity;

import java.io.Serializable;

public class ChanneIdEvent implements Serializable {

    public String channelId;

    public ChanneIdEvent() {
    }

    public ChanneIdEvent(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
