/*
 * Carries one int type code in a mutable, Serializable object; the shown code puts no range on it.
 */
package com.tordaro.shipmerchant.module.goods.others;

import java.io.Serializable;

public class PolicyEvent implements Serializable {
    public int type;

    public PolicyEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
