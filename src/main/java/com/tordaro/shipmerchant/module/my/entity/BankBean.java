/*
 * Holds one bank account's figures and names as received. All amounts are strings and this class
 * neither parses nor checks them. Getters return whatever was set, or null if nothing was; both
 * booleans default to false.
 */
package com.tordaro.shipmerchant.module.my.entity;

import java.io.Serializable;

public class BankBean implements Serializable {

    /**
     * The balance fields, like every amount here, stay text; callers must convert them before
     * doing any arithmetic.
     */
    private String accountBalance;
    private String amountSpent;
    private String availableBalance;
    private String bankCode;
    private String bankId;
    private String bankName;
    private String creditLimit;
    /**
     * Marks whether this bank is the default one; it is false unless it is set.
     */
    private boolean defaultBank;
    /**
     * The field name is used exactly as spelled, in both its getter and setter.
     */
    private String frozendBalance;
    private String payMoney;
    private String shortBankName;
    private String subAccount;
    private String usedCredit;
    /**
     * Defaults to false until set; no code in this class sets or reads it apart from its
     * accessors.
     */
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setUsedCredit(String usedCredit) {
        this.usedCredit = usedCredit;
    }

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAmountSpent() {
        return amountSpent;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getFrozendBalance() {
        return frozendBalance;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getShortBankName() {
        return shortBankName;
    }

    public String getSubAccount() {
        return subAccount;
    }

    public String getUsedCredit() {
        return usedCredit;
    }

    public boolean isDefaultBank() {
        return defaultBank;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAmountSpent(String amountSpent) {
        this.amountSpent = amountSpent;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setDefaultBank(boolean defaultBank) {
        this.defaultBank = defaultBank;
    }

    public void setFrozendBalance(String frozendBalance) {
        this.frozendBalance = frozendBalance;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setShortBankName(String shortBankName) {
        this.shortBankName = shortBankName;
    }

    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }

}
