/*
 * Holds the batch number returned by the monthly payment request, on top of the fields inherited
 * from Commonbase.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 说明：月结付接口返回
 *
 */

public class AppMonthPay extends Commonbase implements Serializable {
    private String batchNo;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }
}
