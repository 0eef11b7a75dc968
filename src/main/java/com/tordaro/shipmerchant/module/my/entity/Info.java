/*
 * Represents one message entry, as listed in MessageData.infoList. Every field is a String,
 * including count and isLooked, so callers compare text values rather than numbers or booleans.
 * There is no logic beyond the getters and setters, and each getter returns null if its field was
 * never set.
 */
package com.tordaro.shipmerchant.module.my.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class Info extends Commonbase implements Serializable {

    private String content;
    /**
     * Kept as text, so a caller that needs a number must parse it.
     */
    private String count;
    private String createTime;
    private String driverId;
    private String infoId;
    /**
     * Kept as text like the other flags in this package; no default value is set here.
     */
    private String isLooked;
    private String title;
    private String type;
    private String userId;

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getIsLooked() {
        return isLooked;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setIsLooked(String isLooked) {
        this.isLooked = isLooked;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
