/*
 * Holds a merchant's deposit account details and paying bank account details, plus a remark format
 * string, all as received strings. Unlike most classes in this package it does not extend
 * Commonbase. bankName and depositBankName are separate fields with separate accessors.
 */
package com.tordaro.shipmerchant.module.my.entity;

import java.io.Serializable;

public class MerchantDepositedInfoData implements Serializable {
    private String depositAcc;
    private String depositBankName;
    private String bankName;
    private String depositAccName;
    private String bankId;
    private String payBankAcc;
    private String payBankAccName;
    /**
     * Stored and returned unchanged; this class does not format anything with it.
     */
    private String remarkFormat;

    /**
     * Like every getter here, it returns the stored value as is, or null when unset, with no
     * empty-string default.
     */
    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDepositAcc() {
        return depositAcc;
    }

    public String getDepositAccName() {
        return depositAccName;
    }

    public String getDepositBankName() {
        return depositBankName;
    }

    public String getPayBankAcc() {
        return payBankAcc;
    }

    public String getPayBankAccName() {
        return payBankAccName;
    }

    public String getRemarkFormat() {
        return remarkFormat;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDepositAcc(String depositAcc) {
        this.depositAcc = depositAcc;
    }

    public void setDepositAccName(String depositAccName) {
        this.depositAccName = depositAccName;
    }

    public void setDepositBankName(String depositBankName) {
        this.depositBankName = depositBankName;
    }


    public void setPayBankAcc(String payBankAcc) {
        this.payBankAcc = payBankAcc;
    }

    public void setPayBankAccName(String payBankAccName) {
        this.payBankAccName = payBankAccName;
    }


    public void setRemarkFormat(String remarkFormat) {
        this.remarkFormat = remarkFormat;
    }
}
