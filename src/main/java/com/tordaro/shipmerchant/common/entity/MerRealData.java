/*
 * A serializable result with flowId, shortLink and url strings, added to whatever Commonbase
 * declares. All three fields are public, start null, and are set directly or through setters.
 */
package com.tordaro.shipmerchant.common.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class MerRealData extends Commonbase implements Serializable {
    public String flowId;
    public String shortLink;
    public String url;

    public String getFlowId() {
        return flowId;
    }

    public String getShortLink() {
        return shortLink;
    }

    public String getUrl() {
        return url;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
