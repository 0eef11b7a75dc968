/*
 * Pairs a loss-allowance label with its ratio value; the constructor looks the ratio up in
 * PermilleUtils.PERMILLE_TO_RATIO using the label as the key.
 */
package com.tordaro.shipmerchant.module.my.entity;

import com.tordaro.shipmerchant.common.utils.PermilleUtils;

import java.io.Serializable;

public class ScaleEvent implements Serializable {

    public String txt;
    public String val;

    public ScaleEvent(String txt) {
        this.txt = txt;
        this.val = PermilleUtils.PERMILLE_TO_RATIO.get(txt);
    }

    public String getTxt() {
        return txt;
    }

    /**
     * This setter does not recompute val, so the label and ratio stay matched only if setVal is
     * called along with it.
     */
    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
