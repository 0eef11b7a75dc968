/*
 * Wraps a single public string value that is set at construction and can be changed through
 * setVal. There is no no-argument constructor.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import java.io.Serializable;

public class WeekEvent implements Serializable {
    public String val;

    public WeekEvent(String val) {
        super();
        this.val = val;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

}
