/*
 * A serializable event with a single account string, set at construction and readable or
 * replaceable directly or through the accessors.
 */
package com.tordaro.shipmerchant.common.entity;

import java.io.Serializable;

public class BindPushAccountEvent implements Serializable {
    public String account;

    public BindPushAccountEvent(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
