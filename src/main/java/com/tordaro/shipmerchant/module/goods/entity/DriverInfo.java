/*
 * Carries the profile of one service provider as text: contact details, vessel size and type,
 * vehicle data, free-port terms, income and order totals, balance and a position. Every field is a
 * String, so numbers and coordinates arrive unparsed and may be null or empty, and nothing here
 * checks or converts them. Accessors only store and return values, except the two reference-carry
 * getters, which add the weight unit for display. Three fields are also public, so code can reach
 * them without the accessors.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import android.text.TextUtils;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 服务提供商的bean
 *
 */

public class DriverInfo extends Commonbase implements Serializable {

    /**
     * Kept exactly as received; setMobile does no format check.
     */
    private String mobile;
    private String name;
    private String otherFreePort;
    private String payCodeState;
    /**
     * Text, not a number; a caller that needs arithmetic must parse it and handle null.
     */
    private String priceSum;
    private String imgAbsoluteUrl;
    /**
     * Public with a setter but no plain getter; the only accessor that reads it is
     * getReferenceCarryAWithUnit, so the raw value is reachable only through the field.
     */
    public String referenceCarryA;
    /**
     * Same access pattern as referenceCarryA, read only by getReferenceCarryBWithUnit.
     */
    public String referenceCarryB;
    private String remark;
    private String shipName;
    private String shipLength;
    /**
     * Public and also exposed through getShipOnSiteUrl and setShipOnSiteUrl; both paths touch the
     * same field.
     */
    public String shipOnSiteUrl;
    /**
     * shipType, shipTypeName and shipTypeString are three independent fields; setting one leaves
     * the others unchanged, so a caller that changes the type must set each one it relies on.
     */
    private String shipType;
    private String shipTypeName;
    private String shipTypeString;
    private String shipWidth;
    private String totalIncome;
    private String totalOrder;
    private String typeDepth;
    private String worker;
    private String captainName;
    private String mmsi;
    /**
     * balance, like totalIncome and priceSum, stays a string with no conversion here; parsing is
     * left to the reader.
     */
    private String balance;
    private String carLength;
    private String carNo;
    private String carType;
    private String completeTotalCount;
    private String dangerTransportCard;
    private String deadWeight;
    private String destinationPort;
    private String destinationPortDetail;
    private String draft;
    private String drivingTower;
    private String freeDays;
    private String freePort;
    private String freePortDetail;//免费场地码头名称
    private String freeRemark;
    private String freeTime;
    /**
     * headUrl and imgAbsoluteUrl are separate image fields with separate accessors, and neither
     * falls back to the other.
     */
    private String headUrl;
    private String lat;// 纬度
    private String lon;// 经度
    private String minWeight;

    public String getMinWeight() {
        return minWeight;
    }

    public void setPriceSum(String priceSum) {
        this.priceSum = priceSum;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setReferenceCarryA(String referenceCarryA) {
        this.referenceCarryA = referenceCarryA;
    }

    public String getMobile() {
        return mobile;
    }

    public void setReferenceCarryB(String referenceCarryB) {
        this.referenceCarryB = referenceCarryB;
    }

    public String getName() {
        return name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOtherFreePort() {
        return otherFreePort;
    }

    public void setShipLength(String shipLength) {
        this.shipLength = shipLength;
    }

    public String getPayCodeState() {
        return payCodeState;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getPriceSum() {
        return priceSum;
    }

    public void setShipOnSiteUrl(String shipOnSiteUrl) {
        this.shipOnSiteUrl = shipOnSiteUrl;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as missing, which gives just the unit "吨";
     * otherwise the unit is appended to the raw text, so "500" becomes "500吨". Whitespace-only
     * text is not empty, so " " becomes " 吨".
     */
    public String getReferenceCarryAWithUnit() {
        if (TextUtils.isEmpty(referenceCarryA)) {
            return "吨";
        } else {
            return referenceCarryA + "吨";
        }
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    /**
     * Same rule as the A variant applied to referenceCarryB: null or "" gives "吨", and "30" gives
     * "30吨".
     */
    public String getReferenceCarryBWithUnit() {
        if (TextUtils.isEmpty(referenceCarryB)) {
            return "吨";
        } else {
            return referenceCarryB + "吨";
        }
    }

    public void setShipTypeName(String shipTypeName) {
        this.shipTypeName = shipTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setShipTypeString(String shipTypeString) {
        this.shipTypeString = shipTypeString;
    }

    public String getShipLength() {
        return shipLength;
    }

    public void setShipWidth(String shipWidth) {
        this.shipWidth = shipWidth;
    }

    /**
     * totalIncome and totalOrder are set independently; neither is recomputed from the other.
     */
    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getShipName() {
        return shipName;
    }

    public void setTotalOrder(String totalOrder) {
        this.totalOrder = totalOrder;
    }

    public String getShipOnSiteUrl() {
        return shipOnSiteUrl;
    }

    public void setTypeDepth(String typeDepth) {
        this.typeDepth = typeDepth;
    }

    public String getShipType() {
        return shipType;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    public String getShipTypeName() {
        return shipTypeName;
    }

    public String getShipTypeString() {
        return shipTypeString;
    }

    public String getShipWidth() {
        return shipWidth;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getTotalOrder() {
        return totalOrder;
    }

    public String getTypeDepth() {
        return typeDepth;
    }

    public String getWorker() {
        return worker;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCompleteTotalCount(String completeTotalCount) {
        this.completeTotalCount = completeTotalCount;
    }

    public void setDangerTransportCard(String dangerTransportCard) {
        this.dangerTransportCard = dangerTransportCard;
    }

    /**
     * Kept as text like the other numeric fields; deadWeight and minWeight are never compared or
     * checked against each other here.
     */
    public void setDeadWeight(String deadWeight) {
        this.deadWeight = deadWeight;
    }

    public String getBalance() {
        return balance;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setDestinationPortDetail(String destinationPortDetail) {
        this.destinationPortDetail = destinationPortDetail;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setDrivingTower(String drivingTower) {
        this.drivingTower = drivingTower;
    }

    public String getCarType() {
        return carType;
    }

    public void setFreeDays(String freeDays) {
        this.freeDays = freeDays;
    }

    public String getCompleteTotalCount() {
        return completeTotalCount;
    }

    /**
     * freePort, freePortDetail and otherFreePort each have their own setter; changing the port
     * does not clear or refresh its detail name.
     */
    public void setFreePort(String freePort) {
        this.freePort = freePort;
    }

    public String getDangerTransportCard() {
        return dangerTransportCard;
    }

    public void setFreePortDetail(String freePortDetail) {
        this.freePortDetail = freePortDetail;
    }

    public String getDeadWeight() {
        return deadWeight;
    }

    public void setFreeRemark(String freeRemark) {
        this.freeRemark = freeRemark;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public void setFreeTime(String freeTime) {
        this.freeTime = freeTime;
    }

    public String getDestinationPortDetail() {
        return destinationPortDetail;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getDraft() {
        return draft;
    }

    public void setImgAbsoluteUrl(String imgAbsoluteUrl) {
        this.imgAbsoluteUrl = imgAbsoluteUrl;
    }

    public String getDrivingTower() {
        return drivingTower;
    }

    /**
     * Latitude and longitude are set separately, so a position is complete only after both setLat
     * and setLon have run, and each holds text that must be parsed before use.
     */
    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getFreeDays() {
        return freeDays;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getFreePort() {
        return freePort;
    }

    public String getFreePortDetail() {
        return freePortDetail;
    }

    public void setMinWeight(String minWeight) {
        this.minWeight = minWeight;
    }

    public String getFreeRemark() {
        return freeRemark;
    }

    public String getFreeTime() {
        return freeTime;
    }

    /**
     * Stored as text, so any leading zeros in the value are kept.
     */
    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImgAbsoluteUrl() {
        return imgAbsoluteUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLat() {
        return lat;
    }

    public void setOtherFreePort(String otherFreePort) {
        this.otherFreePort = otherFreePort;
    }

    public String getLon() {
        return lon;
    }

    /**
     * payCodeState is a free string; no allowed values are checked here.
     */
    public void setPayCodeState(String payCodeState) {
        this.payCodeState = payCodeState;
    }
}
