/*
 * Serializable pair of a value code and its unit label. GSDialog fills both, e.g. val "2" with its
 * matching unit, and subscribers read them back through the getters.
 */
package com.tordaro.shipmerchant.module.goods.others;

import java.io.Serializable;

public class GSEvent implements Serializable {
    public String val,unit;
    public GSEvent(String val,String unit) {
        this.val=val;
        this.unit=unit;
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
