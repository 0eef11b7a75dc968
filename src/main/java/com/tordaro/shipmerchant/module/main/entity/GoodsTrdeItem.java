/*
 * Holds one goods entry of a paged result as strings, with its pictures kept as a list of
 * GoodsTrdeItemPhoto rather than the PubAttachmentsVO list that GoodsDetailData keeps under the
 * same field name. The accessors only copy values in and out, and none of them checks or converts
 * anything.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsTrdeItem extends Commonbase implements Serializable {

    private String description;
    private String id;
    private String locale;
    private String materialName;
    private String price;
    /**
     * Same field name as in GoodsDetailData but a different element type, so a list from one class
     * cannot be passed to the other's setter.
     */
    private List<GoodsTrdeItemPhoto> pubAttachmentsVOs;
    private String remark;
    private String stateVal;
    private String termOfValidity;
    private String tradeType;
    private String tradeTypeVal;
    /**
     * unit and unitVal are two independent strings, and setting one never changes the other.
     */
    private String unit;
    private String unitVal;

    public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setTradeTypeVal(String tradeTypeVal) {
        this.tradeTypeVal = tradeTypeVal;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitVal(String unitVal) {
        this.unitVal = unitVal;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getLocale() {
        return locale;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getPrice() {
        return price;
    }

    /**
     * A null list yields a fresh empty ArrayList on every call that is not saved back, so adding
     * to it has no lasting effect. A list that was set is returned itself, so edits to it are
     * shared with this item.
     */
    public List<GoodsTrdeItemPhoto> getPubAttachmentsVOs() {
        return pubAttachmentsVOs == null ? new ArrayList<>() : pubAttachmentsVOs;
    }

    public String getRemark() {
        return remark;
    }

    public String getStateVal() {
        return stateVal;
    }

    public String getTermOfValidity() {
        return termOfValidity;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getTradeTypeVal() {
        return tradeTypeVal;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitVal() {
        return unitVal;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPubAttachmentsVOs(List<GoodsTrdeItemPhoto> pubAttachmentsVOs) {
        this.pubAttachmentsVOs = pubAttachmentsVOs;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStateVal(String stateVal) {
        this.stateVal = stateVal;
    }
}
