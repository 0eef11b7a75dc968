/*
 * Holds a serializable pair of strings, val and unit, which the only constructor sets together and
 * the setters can change later.
 */
package com.tordaro.shipmerchant.module.order.entity;

import java.io.Serializable;

/****
 * 订单状态事件
 * 传两个值
 ***/
public class OrderStatusEvent implements Serializable {

    //订单详情中用于区分订单状态
    public String val;
    /*订单搜索中订单状态*/
    public String unit;


    /**
     * There is no no-argument constructor, so every instance starts with both values supplied,
     * though either may be null.
     */
    public OrderStatusEvent(String val, String unit) {
        this.val = val;
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public String getVal() {
        return val;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
