/*
 * Holds one RecordData entry as 20 private string fields, reached through getters and setters.
 * Every getter returns its field as stored except getOpType, which maps null to an empty string.
 * Callers can therefore compare or display that value without a null check. Unlike PayCashRecord,
 * it extends Commonbase and keeps bizBankId as a String.
 */
package com.tordaro.shipmerchant.module.order.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class Record extends Commonbase implements Serializable {

    /**
     * A String here, and its only accessors, getBizBankId and setBizBankId, sit apart from the
     * other members near the end of the class.
     */
    private String bizBankId;
    private String bizBankName;
    private String drawTime;
    private String expenseFlow;
    private String isMonthly;
    /**
     * The amount is kept as text, and no parsing or rounding happens in this class.
     */
    private String money;
    /**
     * This field may hold null, even though getOpType never returns null.
     */
    private String opType;
    private String pcType;
    private String receiptFileName;
    private String recordId;
    private String time;
    private String tradeFlowCode;
    private String tradingFlow;
    private String tradingFlowPN;
    private String transNo;
    /**
     * transStateString is stored separately and is not derived from transState.
     */
    private String transState;
    private String transStateString;
    private String type;
    private String unit;
    private String wayBillCode;

    /**
     * Each setter assigns its argument as given, so null is stored, and only opType gets a
     * fallback when it is read.
     */
    public void setBizBankName(String bizBankName) {
        this.bizBankName = bizBankName;
    }

    public void setDrawTime(String drawTime) {
        this.drawTime = drawTime;
    }

    public void setExpenseFlow(String expenseFlow) {
        this.expenseFlow = expenseFlow;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public void setPcType(String pcType) {
        this.pcType = pcType;
    }

    public void setReceiptFileName(String receiptFileName) {
        this.receiptFileName = receiptFileName;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTradeFlowCode(String tradeFlowCode) {
        this.tradeFlowCode = tradeFlowCode;
    }

    public void setTradingFlow(String tradingFlow) {
        this.tradingFlow = tradingFlow;
    }

    public void setTradingFlowPN(String tradingFlowPN) {
        this.tradingFlowPN = tradingFlowPN;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public void setTransState(String transState) {
        this.transState = transState;
    }

    public void setTransStateString(String transStateString) {
        this.transStateString = transStateString;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWayBillCode(String wayBillCode) {
        this.wayBillCode = wayBillCode;
    }

    public String getBizBankId() {
        return bizBankId;
    }

    public String getBizBankName() {
        return bizBankName;
    }

    public String getDrawTime() {
        return drawTime;
    }

    public String getExpenseFlow() {
        return expenseFlow;
    }

    public String getIsMonthly() {
        return isMonthly;
    }

    public String getMoney() {
        return money;
    }

    /**
     * For example, a record whose opType was never set, or was set to null, yields "", while a
     * stored "1" comes back as "1". Calling equals on the result therefore cannot throw a
     * NullPointerException.
     */
    public String getOpType() {
        return opType==null ? "" : opType;
    }

    public String getPcType() {
        return pcType;
    }

    public String getReceiptFileName() {
        return receiptFileName;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getTime() {
        return time;
    }

    public String getTradeFlowCode() {
        return tradeFlowCode;
    }

    public String getTradingFlow() {
        return tradingFlow;
    }

    public String getTradingFlowPN() {
        return tradingFlowPN;
    }

    public String getTransNo() {
        return transNo;
    }

    public String getTransState() {
        return transState;
    }

    public String getTransStateString() {
        return transStateString;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getWayBillCode() {
        return wayBillCode;
    }


    /**
     * Takes a String, so a numeric id from PayCashRecord.getBizBankId must be converted before it
     * is passed here.
     */
    public void setBizBankId(String bizBankId) {
        this.bizBankId = bizBankId;
    }


}
