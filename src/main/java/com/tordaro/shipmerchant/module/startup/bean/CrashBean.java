/*
 * Holds the result of a crash-report upload: a result code, a description and a success flag, each
 * set by the caller. StartActivity checks getState on it, which this class inherits from
 * Commonbase rather than reading these fields.
 */
package com.tordaro.shipmerchant.module.startup.bean;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

public class CrashBean extends Commonbase {

    private String resultCode;
    private String resultDesc;
    private boolean success;

    public String getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
    public void setSuccess(boolean success) {
        this.success = success;
    }
}
