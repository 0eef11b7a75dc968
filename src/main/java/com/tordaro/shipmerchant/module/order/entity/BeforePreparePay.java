/*
 * Holds three money-related values, prepayTax, money and totalPrepayment, as public strings with
 * plain getters and setters and no logic between them.
 */
package com.tordaro.shipmerchant.module.order.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class BeforePreparePay extends Commonbase implements Serializable {
    /**
     * Amounts are kept as text, so nothing here validates or adds them, and totalPrepayment is
     * stored on its own rather than computed from money and prepayTax.
     */
    public String prepayTax;
    public String money;

    public String totalPrepayment;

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
