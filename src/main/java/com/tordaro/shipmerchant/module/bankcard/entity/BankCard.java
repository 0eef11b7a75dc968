/*
 * Holds one bank card record as four strings (card id, card number, bank name and bank number),
 * each set and read through plain accessors.
 */
package com.tordaro.shipmerchant.module.bankcard.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 银行卡的bean
 *
 **/
public class BankCard extends Commonbase implements Serializable {
    private String cardId;
    /**
     * Full number as received; BankCardManagerAct masks it with formatCardNo before display and
     * hides the row when it is null or empty.
     */
    private String cardNo;
    private String bank;
    private String bankNo;

    public String getBank() {
        return bank;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
