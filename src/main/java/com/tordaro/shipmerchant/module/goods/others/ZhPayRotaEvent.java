/*
 * Carries a payment-ratio label together with its decimal fraction, stored as a string.
 */
package com.tordaro.shipmerchant.module.goods.others;

import java.io.Serializable;

public class ZhPayRotaEvent implements Serializable {
    public String flag;
    public String val;

    /**
     * Matches the label against the same eleven strings the pay-ratio wheel shows. "不付款" gives
     * "0", "30%" gives "0.3", and "100%" gives "1". Any other label, null included, leaves val
     * null.
     */
    public ZhPayRotaEvent(String flag) {
        this.flag = flag;
        if ("不付款".equals(flag)) {
            this.val = "0";
        }
        if ("10%".equals(flag)) {
            this.val = "0.1";
        }
        if ("20%".equals(flag)) {
            this.val = "0.2";
        }
        if ("30%".equals(flag)) {
            this.val = "0.3";
        }
        if ("40%".equals(flag)) {
            this.val = "0.4";
        }
        if ("50%".equals(flag)) {
            this.val = "0.5";
        }
        if ("60%".equals(flag)) {
            this.val = "0.6";
        }
        if ("70%".equals(flag)) {
            this.val = "0.7";
        }
        if ("80%".equals(flag)) {
            this.val = "0.8";
        }
        if ("90%".equals(flag)) {
            this.val = "0.9";
        }
        if ("100%".equals(flag)) {
            this.val = "1";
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

    /**
     * Sets val without touching flag, so the two can disagree after construction.
     */
    public void setVal(String val) {
        this.val = val;
    }
}
