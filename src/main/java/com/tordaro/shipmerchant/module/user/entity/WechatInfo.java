/*
 * Holds binding, subscription and reminder settings for a WeChat account: union id, nickname,
 * avatar, status flags and last reminder times, all as strings. Every getter maps null to an empty
 * string, and the four is* methods build on those getters, returning true only when the status
 * string is exactly "1". Times are kept as unparsed strings, so any comparison or formatting is
 * left to callers.
 */
package com.tordaro.shipmerchant.module.user.entity;

import java.io.Serializable;

public class WechatInfo implements Serializable {
    /**
     * Fixed so serialized instances, including those nested in MerchantInfo, stay readable when
     * the field list changes; changing the number makes older serialized data fail to load.
     */
    private static final long serialVersionUID = 47L;

    private String unionId;
    private String nickname;
    private String avatar;
    private String bindStatus;
    private String subscribeStatus;
    private String remindBind;
    private String lastRemindBindTime;
    private String remindSubscribe;
    private String lastRemindSubscribeTime;

    /**
     * Takes all nine values by position, every one a String, so a swapped pair still compiles; it
     * applies no defaults, but the getters hide any null passed in.
     */
    public WechatInfo(String unionId, String nickname, String avatar, String bindStatus, String subscribeStatus, String remindBind, String lastRemindBindTime, String remindSubscribe, String lastRemindSubscribeTime) {
        this.unionId = unionId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.bindStatus = bindStatus;
        this.subscribeStatus = subscribeStatus;
        this.remindBind = remindBind;
        this.lastRemindBindTime = lastRemindBindTime;
        this.remindSubscribe = remindSubscribe;
        this.lastRemindSubscribeTime = lastRemindSubscribeTime;
    }

    /**
     * Leaves every field null; because each getter maps null to "", a fresh instance reads as all
     * empty strings and every is* method returns false.
     */
    public WechatInfo() {

    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getBindStatus() {
        return bindStatus == null ? "" : bindStatus;
    }

    public String getLastRemindBindTime() {
        return lastRemindBindTime == null ? "" : lastRemindBindTime;
    }

    public String getLastRemindSubscribeTime() {
        return lastRemindSubscribeTime == null ? "" : lastRemindSubscribeTime;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getRemindBind() {
        return remindBind == null ? "" : remindBind;
    }

    public String getRemindSubscribe() {
        return remindSubscribe == null ? "" : remindSubscribe;
    }

    public String getSubscribeStatus() {
        return subscribeStatus == null ? "" : subscribeStatus;
    }

    public String getUnionId() {
        return unionId == null ? "" : unionId;
    }

    /**
     * Compares through getBindStatus, so a null field becomes "" first and yields false instead of
     * throwing; values such as "true" or " 1" also yield false.
     */
    public boolean isBound() {
        return getBindStatus().equals("1");
    }

    public boolean isRemindBindEnabled() {
        return getRemindBind().equals("1");
    }

    public boolean isRemindSubscribeEnabled() {
        return getRemindSubscribe().equals("1");
    }

    public boolean isSubscribed() {
        return getSubscribeStatus().equals("1");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setLastRemindBindTime(String lastRemindBindTime) {
        this.lastRemindBindTime = lastRemindBindTime;
    }

    public void setLastRemindSubscribeTime(String lastRemindSubscribeTime) {
        this.lastRemindSubscribeTime = lastRemindSubscribeTime;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemindBind(String remindBind) {
        this.remindBind = remindBind;
    }

    public void setRemindSubscribe(String remindSubscribe) {
        this.remindSubscribe = remindSubscribe;
    }

    public void setSubscribeStatus(String subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
