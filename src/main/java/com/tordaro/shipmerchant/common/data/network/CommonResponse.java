/*
 * Generic response envelope that holds a status string, a message, an encryption flag and a typed
 * data payload, plus a client request id and version info. Helper predicates interpret the status
 * and secret values.
 */
package com.tordaro.shipmerchant.common.data.network;

import java.io.Serializable;

public class CommonResponse<T> implements Serializable {

    public String status;    // return status
    public String message;    // return message
    public String secret;      //从服务器端返回 加密与不加密 1为加密
    public T data;

    private String clientReqId;
    // 每次请求都检查一遍，是否需要更新版本
    private VersionInfoResponse versionInfo;

    public String getClientReqId() {
        return clientReqId;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getSecret(){
        return secret;
    }

    public String getStatus() {
        return status;
    }

    //判断从服务器返回的数据是否返回加密
    public boolean isSecretOk() {
        // The literal is the receiver, so a null secret returns false rather than throwing; only
        // the exact string "1" counts.
        if("1".equals(secret))
        {
            return true;
        }
        else
            return false;
    }

    public boolean isSuccess() {
        // Here equals is called on status itself, so a null status throws NullPointerException;
        // both "success" and "logined" count as success.
        return status.equals("success") || status.equals("logined");
    }

    public boolean isWxInvalidAuthCode() {
        return status.equals("wx_invalid_auth_code");
    }

    public void setClientReqId(String clientReqId) {
        this.clientReqId = clientReqId;
    }

    public void setData(T data) {
        this.data = data;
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

    public VersionInfoResponse getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfoResponse versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public String toString() {
        // clientReqId, message and versionInfo are not included in the string.
        return "CommonResponse{" +
                "status='" + status + '\'' +
                ", secret=" + secret +
                ", data='" + data + '\'' +
                '}';
    }
}
