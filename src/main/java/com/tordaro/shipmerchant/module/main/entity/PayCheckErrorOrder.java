/*
 * Carries one waybill's entry in a payment check result: its id, its code, a pay flag and an error
 * message, all as raw strings with plain getters and setters and no checks.
 */
package com.tordaro.shipmerchant.module.main.entity;

import java.io.Serializable;

public class PayCheckErrorOrder implements Serializable {
    private String waybillId;
    private String waybillCode;
    private String isPay;
    /**
     * Free text; nothing here builds or formats it.
     */
    private String errorMsg;


    public String getErrorMsg() {
        return errorMsg;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public String getWaybillId() {
        return waybillId;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    public void setWaybillId(String waybillId) {
        this.waybillId = waybillId;
    }
}
