/*
 * Holds a token reply: error code and message, secret, status and success message, each with a
 * plain getter and setter, and Serializable so it can be passed whole. Success is judged by
 * isSuccess alone.
 */
package com.tordaro.shipmerchant.common.data.network;

import java.io.Serializable;

public class TokenResponse implements Serializable {
    /**
     * 错误码
     */
    public String errorCode;
    /**
     * 错误信息
     */
    public String errorMessage;
    public String secret;
    public String status;
    /**
     * 成功信息
     */
    public String successMessage;

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getSecret() {
        return secret;
    }

    public String getStatus() {
        return status;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    /**
     * True only when secret equals the string "1". A null secret gives false because the literal
     * is the receiver of equals. Status is not consulted.
     */
    public boolean isSuccess() {
        if ("1".equals(secret)) {
            return true;
        }
        return false;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
