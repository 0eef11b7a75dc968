/*
 * Holds one user's settlement balances: available, total and frozen amounts, a success flag with a
 * message, the user's code and name, and a list of BankBean entries for the balances of each card.
 * The class has no logic of its own; every field is a private value reached through plain getters
 * and setters.
 */
package com.tordaro.shipmerchant.module.my.entity;

import java.io.Serializable;
import java.util.List;

public class SettlementBankBean implements Serializable {

    /**
     * This is a boxed Boolean, so it stays null until it is set, and callers that unbox it must
     * allow for that.
     */
    private Boolean allSuccess;
    private String msg;
    /**
     * The amounts are kept as strings, so they must be parsed before any arithmetic or comparison.
     */
    private String totalAvailableBalance;
    private String totalBalance;
    private String totalFrozend;
    /**
     * 用户的银行卡列表
     */
    private List<BankBean> userBalances;
    /**
     * 用户编码
     */
    private String userCode;
    /**
     * 用户名称
     */
    private String userName;

    public Boolean getAllSuccess() {
        return allSuccess;
    }

    public String getMsg() {
        return msg;
    }

    public String getTotalAvailableBalance() {
        return totalAvailableBalance;
    }

    public String getTotalBalance() {
        return totalBalance;
    }

    public String getTotalFrozend() {
        return totalFrozend;
    }

    /**
     * This returns the stored list itself, so changes a caller makes to it also change this bean.
     */
    public List<BankBean> getUserBalances() {
        return userBalances;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setAllSuccess(Boolean allSuccess) {
        this.allSuccess = allSuccess;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTotalAvailableBalance(String totalAvailableBalance) {
        this.totalAvailableBalance = totalAvailableBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }

    public void setTotalFrozend(String totalFrozend) {
        this.totalFrozend = totalFrozend;
    }

    public void setUserBalances(List<BankBean> userBalances) {
        this.userBalances = userBalances;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
