/*
 * Holds three prepayment figures as strings. Nothing here computes totalPrepayment from money and
 * prepayTax, so each value stays exactly as delivered. Besides its own fields it inherits
 * everything from Commonbase.
 */
package com.tordaro.shipmerchant.module.my.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class BeforePreparePay extends Commonbase implements Serializable {

    private String money;
    private String prepayTax;
    private String totalPrepayment;

    public String getMoney() {
        return money;
    }

    public String getPrepayTax() {
        return prepayTax;
    }

    public String getTotalPrepayment() {
        return totalPrepayment;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPrepayTax(String prepayTax) {
        this.prepayTax = prepayTax;
    }

    public void setTotalPrepayment(String totalPrepayment) {
        this.totalPrepayment = totalPrepayment;
    }
}
