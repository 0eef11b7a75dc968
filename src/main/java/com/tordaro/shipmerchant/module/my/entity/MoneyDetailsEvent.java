/*
 * Plain data holder for one bank sub-account: balances, bank code and name, sub-account id and a
 * default-account flag, on top of the Commonbase fields. Each field has a getter and a setter that
 * only read or assign it, with no validation.
 */
package com.tordaro.shipmerchant.module.my.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class MoneyDetailsEvent extends Commonbase implements Serializable {
    /**
     * An int flag with no range check; the class never interprets it.
     */
    public int defaultAccount;
    /**
     * Balances are kept as strings and never parsed here, so any arithmetic or number formatting
     * falls to the caller.
     */
    public String accountBalance;
    public String bankCode;
    public String availableBalance;
    public String bankName; // 银行名
    public String frozendBalance;
    public String subAccount;

    public void setDefaultAccount(int defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setFrozendBalance(String frozendBalance) {
        this.frozendBalance = frozendBalance;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }

    public int getDefaultAccount() {
        return defaultAccount;
    }

    public String getFrozendBalance() {
        return frozendBalance;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }
}
