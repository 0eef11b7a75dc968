/*
 * Holds the fields of one PayCashRecordData entry: 26 private fields, each read and written only
 * through its own getter and setter, with no conversion or defaults. Unlike Record, which shares
 * many field names, it does not extend Commonbase and keeps bizBankId as an int rather than a
 * String. It also adds accountCode, bankAccountNum, drawApplyTime, isMonthlyprivate, sourceMode
 * and sourceModeDes. Code that copies values between the two types has to convert bizBankId
 * itself.
 */
package com.tordaro.shipmerchant.module.order.entity;

import java.io.Serializable;

public class PayCashRecord implements Serializable {
    private String accountCode ;
    private String bankAccountNum ;
    /**
     * As an int this reads 0 when it was never set, while Record stores a field of the same name
     * as a String.
     */
    private int bizBankId ;
    private String bizBankName ;
    /**
     * Time values are plain strings, and nothing here parses or checks their format, so the caller
     * handles any ordering or display formatting.
     */
    private String drawApplyTime ;
    private String drawTime ;
    private String expenseFlow ;
    private String isMonthly ;
    private String isMonthlyprivate ;
    /**
     * The amount stays a string, so callers must parse it before doing arithmetic and must handle
     * null or non-numeric text themselves.
     */
    private String money ;
    /**
     * getOpType returns this exactly as stored, null included, whereas Record.getOpType turns null
     * into an empty string.
     */
    private String opType ;
    private String pcType ;
    private String receiptFileName ;
    private String recordId ;
    private String sourceMode ;
    private String sourceModeDes ;
    private String time ;
    private String tradeFlowCode ;
    private String tradingFlow ;
    private String tradingFlowPN ;
    private String transNo ;
    /**
     * transState and transStateString are set by separate setters and neither is derived from the
     * other, so they can disagree if only one is updated.
     */
    private String transState ;
    private String transStateString ;
    private String type ;
    private String unit ;
    private String wayBillCode ;

    /**
     * Each setter only assigns its field, so a null or empty argument replaces the previous value
     * without any check.
     */
    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setBankAccountNum(String bankAccountNum) {
        this.bankAccountNum = bankAccountNum;
    }

    public void setBizBankId(int bizBankId) {
        this.bizBankId = bizBankId;
    }

    public void setBizBankName(String bizBankName) {
        this.bizBankName = bizBankName;
    }

    public void setDrawApplyTime(String drawApplyTime) {
        this.drawApplyTime = drawApplyTime;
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

    public void setIsMonthlyprivate(String isMonthlyprivate) {
        this.isMonthlyprivate = isMonthlyprivate;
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

    public void setSourceMode(String sourceMode) {
        this.sourceMode = sourceMode;
    }

    public void setSourceModeDes(String sourceModeDes) {
        this.sourceModeDes = sourceModeDes;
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

    public String getAccountCode() {
        return accountCode;
    }

    public void setWayBillCode(String wayBillCode) {
        this.wayBillCode = wayBillCode;
    }

    public String getBankAccountNum() {
        return bankAccountNum;
    }

    /**
     * Returns 0 for a record whose bank id was never set, and callers cannot tell that apart from
     * a real id of 0.
     */
    public int getBizBankId() {
        return bizBankId;
    }

    public String getBizBankName() {
        return bizBankName;
    }

    public String getDrawApplyTime() {
        return drawApplyTime;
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

    public String getIsMonthlyprivate() {
        return isMonthlyprivate;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Can return null, because no empty-string fallback is applied here as it is in Record.
     */
    public String getOpType() {
        return opType;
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

    public String getSourceMode() {
        return sourceMode;
    }

    public String getSourceModeDes() {
        return sourceModeDes;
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



}
