/*
 * Collects search filters for goods: load and unload ids, load-date and publish-time ranges,
 * publisher name, source and ship type values, flags, and the two Address objects. Every field is
 * public and also has a getter and setter, so callers can fill it either way. Nothing validates or
 * derives values, and each field starts null, so a filter that was never set reads as null.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import com.tordaro.shipmerchant.module.address.entity.Address;

import java.io.Serializable;

public class SearchGoodsEvent implements Serializable {
    public String loadId;//起始点id
    public String unloadId;//目的地id
    /**
     * Each start and end pair is stored as two separate strings with no ordering or format check,
     * so an end earlier than its start is kept as given.
     */
    public String loadDateStart;//装货开始时间
    public String loadDateEnd;//装货结束时间
    public String createTimeStart;//发布开始时间
    public String createTimeEnd;//发布结束时间
    public String createName;//发布者
    public String sourceIndex;
    public String carTypeFlag; //船舶类型标志
    public String sourceType;
    public String flag;
    /**
     * shipTypeName and shipType are set independently, and nothing here keeps the name matching
     * the value.
     */
    public String shipTypeName;
    public String shipType;

    //地址类
    public Address loadaddress, unLoadaddress;

    public void setSourceIndex(String sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Stores only the Address; unloadId is not touched, so callers that set both must keep them
     * consistent.
     */
    public void setUnLoadaddress(Address unLoadaddress) {
        this.unLoadaddress = unLoadaddress;
    }

    public void setUnloadId(String unloadId) {
        this.unloadId = unloadId;
    }

    public String getCarTypeFlag() {
        return carTypeFlag;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public String getCreateTimeStart() {
        return createTimeStart;
    }

    public String getFlag() {
        return flag;
    }

    public String getLoadDateEnd() {
        return loadDateEnd;
    }

    public String getLoadDateStart() {
        return loadDateStart;
    }

    public String getLoadId() {
        return loadId;
    }

    public Address getLoadaddress() {
        return loadaddress;
    }

    public String getShipType() {
        return shipType;
    }

    public String getShipTypeName() {
        return shipTypeName;
    }

    public String getSourceIndex() {
        return sourceIndex;
    }

    public String getSourceType() {
        return sourceType;
    }

    public Address getUnLoadaddress() {
        return unLoadaddress;
    }

    public String getUnloadId() {
        return unloadId;
    }

    public void setCarTypeFlag(String carTypeFlag) {
        this.carTypeFlag = carTypeFlag;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setLoadDateEnd(String loadDateEnd) {
        this.loadDateEnd = loadDateEnd;
    }

    public void setLoadDateStart(String loadDateStart) {
        this.loadDateStart = loadDateStart;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    /**
     * Stores only the Address; loadId is not touched, so callers that set both must keep them
     * consistent.
     */
    public void setLoadaddress(Address loadaddress) {
        this.loadaddress = loadaddress;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public void setShipTypeName(String shipTypeName) {
        this.shipTypeName = shipTypeName;
    }
}
