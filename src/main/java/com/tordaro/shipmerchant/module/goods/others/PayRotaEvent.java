/*
 * Turns a percentage label into the matching decimal fraction held as a string, keeping both the
 * label and the fraction.
 */
package com.tordaro.shipmerchant.module.goods.others;

import java.io.Serializable;

public class PayRotaEvent implements Serializable {
    public String flag;
    public String val;

    /**
     * Compares flag against each label in turn: the non-percentage label gives "0", "N0%" gives
     * "0.N", and "100%" gives "1", so "30%" yields "0.3". The labels all differ, so at most one
     * check matches. Any other flag, null included, leaves val null. The setters later change
     * either field without re-deriving the other.
     */
    public PayRotaEvent(String flag) {
        this.flag = flag;
        if ("不付款".equals(flag)) {
            val = "0";
        }
        if ("10%".equals(flag)) {
            val = "0.1";
        }
        if ("20%".equals(flag)) {
            val = "0.2";
        }
        if ("30%".equals(flag)) {
            val = "0.3";
        }
        if ("40%".equals(flag)) {
            val = "0.4";
        }
        if ("50%".equals(flag)) {
            val = "0.5";
        }
        if ("60%".equals(flag)) {
            val = "0.6";
        }
        if ("70%".equals(flag)) {
            val = "0.7";
        }
        if ("80%".equals(flag)) {
            val = "0.8";
        }
        if ("90%".equals(flag)) {
            val = "0.9";
        }
        if ("100%".equals(flag)) {
            val = "1";
        }
    }

    public String getFlag() {
        return flag;
    }

    public String getVal() {
        return val;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setVal(String val) {
        this.val = val;
    }

}
