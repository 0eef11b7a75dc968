/*
 * Holds the data for the receipt-delivery page: load and receipt image URLs with relative forms, a
 * breakdown of freight, tax, insurance, prepaid and final amounts, and monthly, source, dispatch
 * and oil flags. Every value is a String kept as received; only getPreparePay changes anything,
 * returning "" for null. No totals are computed here, so price, payFreight and totalFrieght each
 * hold whatever was set, not sums of the other fields.
 */
package com.tordaro.shipmerchant.module.receivingorder.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 交付回单页面
 */
public class PreReciverData extends Commonbase implements Serializable {

    /**
     * loadUrl and receiptUrl each have a relative counterpart; the fields of each pair are stored
     * separately, and nothing here keeps them in step.
     */
    private String loadUrl;
    private String relativeLoadUrl;
    private String relativeUrl;
    private String receiptUrl;
    /**
     * The amounts below are strings; callers must parse them and handle null before doing
     * arithmetic.
     */
    private String finalPayment;

    private String oilCost;//送货单的金额
    private String driverTax;//税金
    private String price;//总额
    private String payFreight;//合计运费
    private String orgFreight;//初始运费
    private String freezePremium;//保险
    private String preparePay;//实付运费
    private String totalFrieght;//合计
    private String preparePayNotTax;//预付款不含税
    /**
     * Flags such as isMonthly and oilState are kept as string codes, and their getters return the
     * raw code.
     */
    private String isMonthly;//1是，0否
    private String sourceMode;//1 自营 0 物流
    private String dispatchActual;//实际派单
    private String oilState;//是否打油，1是，0否
    /**
     * Stored and returned unchanged, like the other amounts.
     */
    private String weightLossFreight;

    private String infoActual;//信息费
    /**
     * Setters only assign; no validation or formatting happens on the way in.
     */
    public void setDriverTax(String driverTax) {
        this.driverTax = driverTax;
    }

    public void setFinalPayment(String finalPayment) {
        this.finalPayment = finalPayment;
    }

    public void setFreezePremium(String freezePremium) {
        this.freezePremium = freezePremium;
    }

    public void setInfoActual(String infoActual) {
        this.infoActual = infoActual;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public void setOilCost(String oilCost) {
        this.oilCost = oilCost;
    }

    public void setOilState(String oilState) {
        this.oilState = oilState;
    }

    public void setOrgFreight(String orgFreight) {
        this.orgFreight = orgFreight;
    }

    public void setPayFreight(String payFreight) {
        this.payFreight = payFreight;
    }

    public void setPreparePay(String preparePay) {
        this.preparePay = preparePay;
    }

    public void setPreparePayNotTax(String preparePayNotTax) {
        this.preparePayNotTax = preparePayNotTax;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public void setRelativeLoadUrl(String relativeLoadUrl) {
        this.relativeLoadUrl = relativeLoadUrl;
    }

    public void setRelativeUrl(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }

    public void setSourceMode(String sourceMode) {
        this.sourceMode = sourceMode;
    }

    public void setDispatchActual(String dispatchActual) {
        this.dispatchActual = dispatchActual;
    }

    public void setTotalFrieght(String totalFrieght) {
        this.totalFrieght = totalFrieght;
    }

    public void setWeightLossFreight(String weightLossFreight) {
        this.weightLossFreight = weightLossFreight;
    }

    public String getDispatchActual() {
        return dispatchActual;
    }

    public String getDriverTax() {
        return driverTax;
    }

    public String getFinalPayment() {
        return finalPayment;
    }

    public String getFreezePremium() {
        return freezePremium;
    }

    public String getInfoActual() {
        return infoActual;
    }

    public String getIsMonthly() {
        return isMonthly;
    }

    public String getLoadUrl() {
        return loadUrl;
    }

    public String getOilCost() {
        return oilCost;
    }

    public String getOilState() {
        return oilState;
    }

    public String getOrgFreight() {
        return orgFreight;
    }

    public String getPayFreight() {
        return payFreight;
    }

    public String getPreparePay() {
        // Example: null gives "" and "1200.00" gives "1200.00"; an empty string passes through as
        // empty.
        return preparePay == null ? "" : preparePay;
    }

    public String getPreparePayNotTax() {
        return preparePayNotTax;
    }

    public String getPrice() {
        return price;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public String getRelativeLoadUrl() {
        return relativeLoadUrl;
    }

    public String getRelativeUrl() {
        return relativeUrl;
    }

    public String getSourceMode() {
        return sourceMode;
    }

    public String getTotalFrieght() {
        return totalFrieght;
    }

    public String getWeightLossFreight() {
        return weightLossFreight;
    }
}
