/*
 * Holds one ship-source record as plain String fields with a getter and setter for each. No value
 * is parsed, checked or derived from another, so numbers, flags and times such as distance, draft,
 * isRead or inviteTime are kept exactly as the caller set them. ShipSourceList carries a list of
 * these records. Only the getters for currentVoyageLoad, currentVoyageUnload and distance turn
 * null into an empty string; every other getter returns its field as is, null included.
 */
package com.tordaro.shipmerchant.module.seaway.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

/**
 * No constructor or initialiser sets any field, so every value starts as null. A record filled one
 * setter at a time can therefore be left partly filled.
 */
public class ShipSource extends Commonbase {
    /**
     * adminIsRead and adminReadTime are stored apart from isRead and readTime. Nothing here links
     * the two pairs, so setting one pair leaves the other unchanged.
     */
    private String adminIsRead;
    private String adminReadTime;
    private String createTime;
    private String creator;
    private String currentVoyageLoad;
    private String currentVoyageUnload;
    private String distance;
    private String draft;
    private String endPointCity;
    private String freeDays;
    private String freeTime;
    private String id;
    /**
     * Setting inviteState does not stamp inviteTime, so a caller that needs both must set both.
     */
    private String inviteState;
    private String inviteTime;
    private String isDelete;
    private String isRead;
    private String isRoute;
    private String matchDegree;
    private String merchantId;
    private String mmsi;
    private String readTime;
    /**
     * 推荐方案基础数据
     */
    private String recommenBasis;
    private String referenceCarryB;
    private String sgmSourceId;
    private String shipCurrentPosition;
    private String shipFootmark;
    private String shipId;
    private String shipName;
    /**
     * shipType and shipTypeStr are independent fields, and setting one never updates the other.
     */
    private String shipType;
    private String shipTypeStr;
    private String shippingLineId;
    private String startPointCity;
    private String updateTime;
    private String updator;

    /**
     * The getter and setter use the spelling recommendBasis, while the field is recommenBasis.
     * Anything that looks the value up by name must use the spelling that matches how it reads it.
     */
    public String getRecommendBasis() {
        return recommenBasis;
    }

    public String getShipFootmark() {
        return shipFootmark;
    }

    public String getShipId() {
        return shipId;
    }

    public String getShipName() {
        return shipName;
    }

    /**
     * Returns null when unset; unlike getDistance, it has no empty-string default.
     */
    public String getFreeDays() {
        return freeDays;
    }

    public void setAdminIsRead(String adminIsRead) {
        this.adminIsRead = adminIsRead;
    }

    public void setAdminReadTime(String adminReadTime) {
        this.adminReadTime = adminReadTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCurrentVoyageLoad(String currentVoyageLoad) {
        this.currentVoyageLoad = currentVoyageLoad;
    }

    public void setCurrentVoyageUnload(String currentVoyageUnload) {
        this.currentVoyageUnload = currentVoyageUnload;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getAdminIsRead() {
        return adminIsRead;
    }

    public void setIsRoute(String isRoute) {
        this.isRoute = isRoute;
    }

    public String getIsRoute() {
        return isRoute;
    }

    public String getAdminReadTime() {
        return adminReadTime;
    }

    public void setMatchDegree(String matchDegree) {
        this.matchDegree = matchDegree;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getCreator() {
        return creator;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    /**
     * Gives "" instead of null, so callers can concatenate or compare without a null check. For
     * example, an unset value reads as "" and a set value "X" reads as "X". Setting null again
     * brings back the "" result.
     */
    public String getCurrentVoyageLoad() {
        if (null == currentVoyageLoad) return "";
        return currentVoyageLoad;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    /**
     * Follows the same null-to-empty rule as getCurrentVoyageLoad.
     */
    public String getCurrentVoyageUnload() {
        if (null == currentVoyageUnload) return "";
        return currentVoyageUnload;
    }

    public void setRecommendBasis(String recommenBasis) {
        this.recommenBasis = recommenBasis;
    }

    /**
     * Null becomes ""; otherwise the string is returned unparsed, so a non-numeric value comes
     * back unchanged.
     */
    public String getDistance() {
        if (null == distance) return "";
        return distance;
    }

    public void setShipCurrentPosition(String shipCurrentPosition) {
        this.shipCurrentPosition = shipCurrentPosition;
    }

    public void setShipFootmark(String shipFootmark) {
        this.shipFootmark = shipFootmark;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getId() {
        return id;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getMatchDegree() {
        return matchDegree;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMmsi() {
        return mmsi;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setFreeDays(String freeDays) {
        this.freeDays = freeDays;
    }

    public String getReferenceCarryB() {
        return referenceCarryB;
    }

    public String getSgmSourceId() {
        return sgmSourceId;
    }

    public String getShipCurrentPosition() {
        return shipCurrentPosition;
    }

    public String getShipType() {
        return shipType;
    }

    public String getShipTypeStr() {
        return shipTypeStr;
    }

    public String getShippingLineId() {
        return shippingLineId;
    }

    public String getStartPointCity() {
        return startPointCity;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdator() {
        return updator;
    }

    /**
     * Unlike getDistance, this returns null when draft was never set.
     */
    public String getDraft() {
        return draft;
    }

    public String getEndPointCity() {
        return endPointCity;
    }

    public String getFreeTime() {
        return freeTime;
    }

    public String getInviteState() {
        return inviteState;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setEndPointCity(String endPointCity) {
        this.endPointCity = endPointCity;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }

    public void setInviteState(String inviteState) {
        this.inviteState = inviteState;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public void setReferenceCarryB(String referenceCarryB) {
        this.referenceCarryB = referenceCarryB;
    }

    public void setSgmSourceId(String sgmSourceId) {
        this.sgmSourceId = sgmSourceId;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public void setShipTypeStr(String shipTypeStr) {
        this.shipTypeStr = shipTypeStr;
    }

    public void setShippingLineId(String shippingLineId) {
        this.shippingLineId = shippingLineId;
    }

    public void setStartPointCity(String startPointCity) {
        this.startPointCity = startPointCity;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }
}
