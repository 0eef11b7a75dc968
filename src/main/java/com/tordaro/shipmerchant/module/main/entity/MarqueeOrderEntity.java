/*
 * Holds one order summary in nine public String fields: goods name, quantity, unit, loading and
 * landing places and times, ship name and a state description. It can be created empty and filled
 * through the setters or the fields directly, or filled all at once through the nine-argument
 * constructor.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class MarqueeOrderEntity extends Commonbase implements Serializable {
    /**
     * The fields are public, so code can change them without going through the setters, and the
     * accessors add no logic of their own.
     */
    public String goodsName;
    public String landingPlace;
    public String landingTime;
    public String loadingPlace;
    public String loadingTime;
    public String quantity;
    public String shipName;
    public String stateDesc;
    public String unit;

    /**
     * Leaves every field null. Because another constructor is declared, this one is what keeps
     * creation without arguments possible.
     */
    public MarqueeOrderEntity() {
    }

    /**
     * Arguments come in a different order from the field declarations (quantity second, unit
     * eighth). All of them are Strings, so swapped arguments compile without error and land in the
     * wrong fields.
     */
    public MarqueeOrderEntity(String goodsName, String quantity, String loadingPlace, String landingPlace, String shipName, String loadingTime, String landingTime, String unit, String stateDesc) {
        this.goodsName = goodsName;
        this.quantity = quantity;
        this.loadingPlace = loadingPlace;
        this.landingPlace = landingPlace;
        this.shipName = shipName;
        this.loadingTime = loadingTime;
        this.landingTime = landingTime;
        this.unit = unit;
        this.stateDesc = stateDesc;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getLandingPlace() {
        return this.landingPlace;
    }

    public String getLandingTime() {
        return this.landingTime;
    }

    public String getLoadingPlace() {
        return this.loadingPlace;
    }

    public String getLoadingTime() {
        return this.loadingTime;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getShipName() {
        return this.shipName;
    }

    public String getStateDesc() {
        return this.stateDesc;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setLandingPlace(String landingPlace) {
        this.landingPlace = landingPlace;
    }

    public void setLandingTime(String landingTime) {
        this.landingTime = landingTime;
    }

    public void setLoadingPlace(String loadingPlace) {
        this.loadingPlace = loadingPlace;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
