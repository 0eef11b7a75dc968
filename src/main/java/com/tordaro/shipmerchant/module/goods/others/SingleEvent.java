/*
 * Wraps one string value in a mutable, Serializable object; no check or conversion is applied to
 * it.
 */
package com.tordaro.shipmerchant.module.goods.others;

import java.io.Serializable;

public class SingleEvent implements Serializable {
    public String val;

    public SingleEvent(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

}
