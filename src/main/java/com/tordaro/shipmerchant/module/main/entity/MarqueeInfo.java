/*
 * Holds a name, a last-modify date and a state code in public fields, and redirects the inherited
 * state accessors to its own tag field.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class MarqueeInfo extends Commonbase implements Serializable {
    public String lastModifyDate;
    public String name;
    public String stateCode;
    /**
     * Marked transient, so Java serialization drops it and getState returns null on a deserialized
     * copy.
     */
    public transient String tag;

    /**
     * Returns tag and never calls the Commonbase version, so state accessors on this class never
     * reach the superclass implementation.
     */
    @Override
    public String getState() {
        return tag;
    }

    @Override
    public void setState(String state) {
        tag = state;
    }

    public String getLastModifyDate() {
        return this.lastModifyDate;
    }

    public String getName() {
        return this.name;
    }

    public String getStateCode() {
        return this.stateCode;
    }

    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

}
