/*
 * Holds one record as text fields, each with a plain getter and setter and no derived logic. Three
 * values appear in pairs: roleNum and roleNumStr, shipType and shipTypeStr, and state and
 * stateStr. The class keeps each pair independent, so setting one member never updates its
 * partner.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import java.io.Serializable;

/**
 * Implements Serializable with String fields only, so default Java serialization covers every
 * field without custom handling.
 */
public class SourceAppointRecord implements Serializable {
    private String captainName;
    private String createTime;
    private String id;
    private String mmsi;
    private String receiveMobile;
    private String receiveName;
    /**
     * Stored separately from roleNumStr, and neither setter derives one from the other. Anyone
     * updating roleNum must set roleNumStr too if both are shown.
     */
    private String roleNum;
    private String roleNumStr;
    private String shipName;
    /**
     * Independent of shipTypeStr; this class never converts between the two.
     */
    private String shipType;
    private String shipTypeStr;
    /**
     * Like the other pairs, state and stateStr are unrelated as far as this class goes, so a
     * change to one must be mirrored by the caller.
     */
    private String state;
    private String stateStr;

    public String getCaptainName() {
        return captainName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMmsi() {
        return mmsi;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getRoleNum() {
        return roleNum;
    }

    public String getRoleNumStr() {
        return roleNumStr;
    }

    public String getShipName() {
        return shipName;
    }

    public String getShipType() {
        return shipType;
    }

    public String getShipTypeStr() {
        return shipTypeStr;
    }

    public String getState() {
        return state;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public void setRoleNumStr(String roleNumStr) {
        this.roleNumStr = roleNumStr;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public void setShipTypeStr(String shipTypeStr) {
        this.shipTypeStr = shipTypeStr;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }
}
