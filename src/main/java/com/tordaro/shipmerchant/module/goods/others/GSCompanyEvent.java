/*
 * Serializable holder for one string value, read and replaced through its getter and setter.
 */
package com.tordaro.shipmerchant.module.goods.others;

import java.io.Serializable;

public class GSCompanyEvent implements Serializable {
    public String val;
    public GSCompanyEvent(String val) {
        this.val=val;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
