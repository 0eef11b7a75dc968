/*
 * Serializable pair of account and name strings with plain accessors.
 */
package com.tordaro.shipmerchant.module.user.entity;

import java.io.Serializable;

public class CSSCustomField implements Serializable {
    /**
     * While this fixed serialVersionUID stays unchanged, earlier serialized instances still
     * deserialize.
     */
    private static final long serialVersionUID = 46;
    private String account;
    private String name;

    public String getAccount() {
        return this.account;
    }

    public String getName() {
        return this.name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setName(String name) {
        this.name = name;
    }
}
