/*
 * Pairs a carType code with its display name carTypeName as one event object. The empty
 * constructor leaves both null, so readers must handle a missing pair.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import java.io.Serializable;

/**
 * 物品类型选择事件
 *
 */
public class CarTypeEvent implements Serializable {

    public String carType;

    public String carTypeName;

    public CarTypeEvent() {
    }

    public CarTypeEvent(String carType, String carTypeName) {
        this.carType = carType;
        this.carTypeName = carTypeName;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }
}
