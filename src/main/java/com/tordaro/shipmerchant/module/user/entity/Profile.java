/*
 * Pairs an authorisation status and reason with a BankCard and a User held in the field driver;
 * all four fields are public and have plain getters and setters.
 */
package com.tordaro.shipmerchant.module.user.entity;

import java.io.Serializable;

public class Profile implements Serializable {
    public String authReason;
    public String authStatus;
    public BankCard banckCard;
    public User driver;

    public String getAuthReason() {
        return authReason;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public BankCard getBanckCard() {
        return banckCard;
    }

    public User getDriver() {
        return driver;
    }

    public void setAuthReason(String authReason) {
        this.authReason = authReason;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    /**
     * The parameter is spelled bankCard, but the field, getter and setter keep the spelling
     * banckCard.
     */
    public void setBanckCard(BankCard bankCard) {
        this.banckCard = bankCard;
    }

    public void setDriver(User user) {
        this.driver = user;
    }
}
