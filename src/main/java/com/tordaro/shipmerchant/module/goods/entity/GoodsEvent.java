/*
 * Carries a single type string, set at construction and changeable through the setter or the
 * public field, as a Serializable payload.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import java.io.Serializable;

public class GoodsEvent implements Serializable{

    public String type;

    public GoodsEvent(String type) {
        this.type=type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
