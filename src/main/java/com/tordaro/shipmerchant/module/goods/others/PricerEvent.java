/*
 * Holds a value, its unit, a unit flag and a contact phone string, each stored as given by the
 * constructor and changeable through setters.
 */
package com.tordaro.shipmerchant.module.goods.others;

import java.io.Serializable;

public class PricerEvent implements Serializable {
    public String val;
    public String unit;
    public String unitFlag;
    public String phoneContact;

    /**
     * No argument is checked or parsed; val stays a string, so any numeric reading and null
     * handling fall to the code that consumes the event.
     */
    public PricerEvent(String val, String unit, String unitFlag, String phoneContact) {
        this.val = val;
        this.unit = unit;
        this.unitFlag = unitFlag;
        this.phoneContact = phoneContact;
    }

    public String getPhoneContact() {
        return phoneContact;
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

    public void setPhoneContact(String phoneContact) {
        this.phoneContact = phoneContact;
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
