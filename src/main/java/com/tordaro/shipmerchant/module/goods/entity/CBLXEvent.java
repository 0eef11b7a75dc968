/*
 * Carries a single string val, given by the only constructor and changeable later through setVal;
 * there is no no-argument constructor.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import java.io.Serializable;

/**
 * 舱内码头装卸
 *
 * ****/
public class CBLXEvent implements Serializable{
    public String val;
    public CBLXEvent(String val){
        super();
        this.val=val;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
