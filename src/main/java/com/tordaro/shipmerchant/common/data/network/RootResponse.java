/*
 * Holds only the top-level code, message, secret and status strings of a response and has no data
 * payload. TokenInterceptor parses response bodies into it to read the status.
 */
package com.tordaro.shipmerchant.common.data.network;

import java.io.Serializable;

public class RootResponse implements Serializable {
    private String code;
    private String message;
    private String secret;
    private String status;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getSecret() {
        return secret;
    }

    public String getStatus() {
        return status;
    }

    //判断从服务器返回的数据是否返回加密
    public boolean isSecretOk() {
        // Only the exact string "1" counts, and a null secret gives false because the literal is
        // the receiver.
        if("1".equals(secret))
        {
            return true;
        }
        else
            return false;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
