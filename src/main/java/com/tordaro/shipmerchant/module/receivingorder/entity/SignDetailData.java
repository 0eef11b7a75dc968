/*
 * Holds the figures and image links of one signing record, all as strings, read through getters
 * and filled by setters. Only getIsPreparePay and getPreparePay turn a null into an empty string;
 * every other getter passes null through, so callers must null-check those values before parsing
 * or showing them.
 */
package com.tordaro.shipmerchant.module.receivingorder.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class SignDetailData extends Commonbase implements Serializable {
    //应付运费
    public String freightActual;
    //锁价
    public String freightFrozen;
    /**
     * Read through getIsPreparePay, which never returns null.
     */
    private String isPreparePay;
    public String loadImageUrl;
    private String loadWeight;
    // 亏吨
    public String lossAmount;
    //提馈金额
    private String oilApplyCost;
    /**
     * 实际油账
     */
    private String oilCost;
    private String oilState;
    /**
     * 实付运费
     */
    public String payAmount;
    /**
     * 预付款
     */
    private String preparePay;

    /**
     * Public fields such as this one can be assigned directly, bypassing the setters, and nothing
     * here checks that the money or weight strings are numeric.
     */
    public String price;
    public String unloadImageUrl;
    private String unloadWeight;

    public void setOilCost(String oilCost) {
        this.oilCost = oilCost;
    }

    public void setOilState(String oilState) {
        this.oilState = oilState;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPreparePay(String preparePay) {
        this.preparePay = preparePay;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUnloadImageUrl(String unloadImageUrl) {
        this.unloadImageUrl = unloadImageUrl;
    }

    public void setUnloadWeight(String unloadWeight) {
        this.unloadWeight = unloadWeight;
    }

    public String getFreightActual() {
        return freightActual;
    }

    public String getFreightFrozen() {
        return freightFrozen;
    }

    /**
     * Maps an unset flag to "", so a caller can use equals or isEmpty without a null check; a flag
     * set to "" cannot be told apart from one never set.
     */
    public String getIsPreparePay() {
        if (isPreparePay == null){
            return "";
        }
        return isPreparePay;
    }

    public String getLoadImageUrl() {
        return loadImageUrl;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public String getLossAmount() {
        return lossAmount;
    }

    public String getOilApplyCost() {
        return oilApplyCost;
    }

    /**
     * Unlike getPreparePay, returns null when no value was set.
     */
    public String getOilCost() {
        return oilCost;
    }

    public String getOilState() {
        return oilState;
    }

    public String getPayAmount() {
        return payAmount;
    }

    /**
     * Same null-to-empty rule as getIsPreparePay; Double.parseDouble("") throws
     * NumberFormatException, so a caller that parses this value must handle the empty case first.
     */
    public String getPreparePay() {
        if (preparePay == null){
            return "";
        }
        return preparePay;
    }

    public String getPrice() {
        return price;
    }

    public String getUnloadImageUrl() {
        return unloadImageUrl;
    }

    public String getUnloadWeight() {
        return unloadWeight;
    }

    public void setFreightActual(String freightActual) {
        this.freightActual = freightActual;
    }

    public void setFreightFrozen(String freightFrozen) {
        this.freightFrozen = freightFrozen;
    }

    public void setIsPreparePay(String isPreparePay) {
        this.isPreparePay = isPreparePay;
    }

    public void setLoadImageUrl(String loadImageUrl) {
        this.loadImageUrl = loadImageUrl;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setLossAmount(String lossAmount) {
        this.lossAmount = lossAmount;
    }

    public void setOilApplyCost(String oilApplyCost) {
        this.oilApplyCost = oilApplyCost;
    }
}
