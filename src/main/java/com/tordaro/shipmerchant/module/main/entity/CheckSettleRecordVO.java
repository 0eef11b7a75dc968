/*
 * Describes one waybill's settlement check as four strings: batch number, error message, state and
 * waybill id. It has no defaults, so each getter returns null until set, and CheckSettleRecord
 * holds a list of these.
 */
package com.tordaro.shipmerchant.module.main.entity;

import java.io.Serializable;

public class CheckSettleRecordVO implements Serializable {

    private String batchNo;
    private String errorMsg;
    private String state;
    private String waybillId;

    public String getBatchNo() {
        return batchNo;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getState() {
        return state;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
