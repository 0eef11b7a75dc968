/*
 * Generic response holder with an int code, a message and typed data, where isOk treats code 0 as
 * success.
 */
package com.tordaro.shipmerchant.common.data.network;

import java.io.Serializable;

public class HttpResponse<T> implements Serializable {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    //返回码为0表示成功
    public boolean isOk() {
        // An int field defaults to 0, so an instance whose code was never set also reports true.
        return code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    @Override
    public String toString() {
        return "httpResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
