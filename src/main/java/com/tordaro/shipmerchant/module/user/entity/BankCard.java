/*
 * Serializable bank card record on top of Commonbase, holding bank, branch, cardholder and card
 * number as strings with pass-through getters and setters.
 */
package com.tordaro.shipmerchant.module.user.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 用户银行卡实体
 */
public class BankCard extends Commonbase implements Serializable {
    // 开户行
    private String bank;
    // 支行
    private String branch;
    // 持卡人
    private String cardholder;
    // 银行卡号
    private String cardnum;

    public String getBank() {
        return this.bank;
    }

    public String getBranch() {
        return this.branch;
    }

    public String getCardholder() {
        return this.cardholder;
    }

    /**
     * Returns the card number exactly as stored, with no masking or formatting, and null until
     * setCardnum is called.
     */
    public String getCardnum() {
        return this.cardnum;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }

    public void setCardnum(String cardnum) {
        this.cardnum = cardnum;
    }
}
