/*
 * Holds three strings, a value, its unit and a unit flag, set together in the constructor and
 * readable through public fields or getters; nothing is checked or derived, so null and empty
 * values pass through as given.
 */
package com.tordaro.shipmerchant.module.goods.others;

import java.io.Serializable;

public class GuiGeEvent implements Serializable {
    public String val;
    public String unit;
    public String unitFlag;
    public GuiGeEvent(String val,String unit,String unitFlag){
        this.val=val;
        this.unit=unit;
        this.unitFlag=unitFlag;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitFlag() {
        return unitFlag;
    }

    public String getVal() {
        return val;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitFlag(String unitFlag) {
        this.unitFlag = unitFlag;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
