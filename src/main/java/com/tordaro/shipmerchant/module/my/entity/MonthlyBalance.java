/*
 * Holds three monthly credit figures as strings. They share their names with BankBean's fields,
 * but this class does not compute availableBalance from creditLimit and usedCredit. Each value
 * stays as it was set.
 */
package com.tordaro.shipmerchant.module.my.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class MonthlyBalance extends Commonbase implements Serializable {

    private String availableBalance;
    private String creditLimit;
    private String usedCredit;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getUsedCredit() {
        return usedCredit;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setUsedCredit(String usedCredit) {
        this.usedCredit = usedCredit;
    }
}
