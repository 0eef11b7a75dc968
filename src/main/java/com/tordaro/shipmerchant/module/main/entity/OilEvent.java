/*
 * Holds one order-related record with a ship name, a driver name, merMame, two cost values, an oil
 * state and a waybill state, all stored as strings with plain getters and setters.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class OilEvent extends Commonbase implements Serializable {

    private String driverName;
    private String merMame;
    /**
     * oilApplyCost and oilCost are separate strings that nothing here compares or parses, so any
     * difference between them must be computed by the caller after parsing both.
     */
    private String oilApplyCost;
    private String oilCost;
    /**
     * oilState and waybillState are stored independently, and setting one never updates the other.
     */
    private String oilState;
    /**
     * orderCode and orderId are two separate identifiers, and neither is derived from the other
     * here.
     */
    private String orderCode;
    private String orderId;
    private String shipName;
    private String waybillState;

    public String getDriverName() {
        return driverName;
    }

    public String getMerMame() {
        return merMame;
    }

    public String getOilApplyCost() {
        return oilApplyCost;
    }

    public String getOilCost() {
        return oilCost;
    }

    public String getOilState() {
        return oilState;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getShipName() {
        return shipName;
    }

    public String getWaybillState() {
        return waybillState;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setMerMame(String merMame) {
        this.merMame = merMame;
    }

    public void setOilApplyCost(String oilApplyCost) {
        this.oilApplyCost = oilApplyCost;
    }

    public void setOilCost(String oilCost) {
        this.oilCost = oilCost;
    }

    public void setOilState(String oilState) {
        this.oilState = oilState;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public void setWaybillState(String waybillState) {
        this.waybillState = waybillState;
    }

}
