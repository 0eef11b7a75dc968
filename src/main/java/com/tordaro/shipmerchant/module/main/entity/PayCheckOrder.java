/*
 * Holds the result of a payment check over waybills: an int flag and a list of per-waybill error
 * entries.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class PayCheckOrder extends Commonbase implements Serializable {
    /**
     * A primitive int, so it reads 0, not null, until set.
     */
    private int isAll;

    /**
     * Null until set.
     */
    private List<PayCheckErrorOrder> waybillPayErrorMessageVOs;

    public int getIsAll() {
        return isAll;
    }

    public List<PayCheckErrorOrder> getWaybillPayErrorMessageVOs() {
        return waybillPayErrorMessageVOs;
    }

    public void setIsAll(int isAll) {
        this.isAll = isAll;
    }

    public void setWaybillPayErrorMessageVOs(List<PayCheckErrorOrder> waybillPayErrorMessageVOs) {
        this.waybillPayErrorMessageVOs = waybillPayErrorMessageVOs;
    }
}
