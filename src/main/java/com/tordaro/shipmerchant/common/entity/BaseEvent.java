/*
 * A serializable event with an EventType and an optional int code and string data. Each
 * constructor sets some of these; an omitted code stays 0 and omitted data stays null. The public
 * fields can be read or changed directly or through the accessors.
 */
package com.tordaro.shipmerchant.common.entity;

import java.io.Serializable;

public class BaseEvent implements Serializable {
    public EventType type;
    public int code;
    public String data;

    public BaseEvent(EventType type, int code, String data) {
        this.type = type;
        this.code = code;
        this.data = data;
    }
    public BaseEvent(EventType type) {
        this.type = type;
    }
    public BaseEvent(EventType type, int code) {
        this.type = type;
        this.code = code;
    }
    public BaseEvent(EventType type, String data) {
        this.type = type;
        this.data = data;
    }
    public BaseEvent() {
    }
    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public EventType getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setType(EventType type) {
        this.type = type;
    }
}
