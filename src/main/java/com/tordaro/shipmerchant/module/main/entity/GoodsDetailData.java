/*
 * Holds one goods record as plain String fields plus a list of PubAttachmentsVO entries, each with
 * a getter and setter that copy the value in or out without checks or conversion. Setters store
 * whatever they receive, including null, and most getters return it unchanged. The attachment list
 * getter is the exception: it substitutes an empty list when none was set. Callers fill the object
 * through the setters and read it back through the getters, and no call order is required.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailData extends Commonbase implements Serializable {

    private String creatorId;
    private String creatorImgUrl;
    private String description;
    private String id;
    /**
     * isQualified is a String, not a boolean, so any yes/no test has to compare its text.
     */
    private String isQualified;
    private String locale;
    private String materialName;
    /**
     * originalPrice and price are separate strings that nothing here relates or converts, so any
     * arithmetic or comparison must parse them first, and a null or non-numeric value reaches the
     * caller as it was stored.
     */
    private String originalPrice;
    private String originalUnit;
    private String price;
    /**
     * Stays null until setPubAttachmentsVOs is called, but getPubAttachmentsVOs never shows that
     * null.
     */
    private List<PubAttachmentsVO> pubAttachmentsVOs;
    private String remark;
    private String stateAlias;
    private String stateVal;
    private String telephone;
    private String termOfValidity;
    private String tradeType;
    private String tradeTypeVal;
    private String unitVal;
    private String creator;

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorImgUrl(String creatorImgUrl) {
        this.creatorImgUrl = creatorImgUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsQualified(String isQualified) {
        this.isQualified = isQualified;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setOriginalUnit(String originalUnit) {
        this.originalUnit = originalUnit;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPubAttachmentsVOs(List<PubAttachmentsVO> pubAttachmentsVOs) {
        this.pubAttachmentsVOs = pubAttachmentsVOs;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStateAlias(String stateAlias) {
        this.stateAlias = stateAlias;
    }

    public void setStateVal(String stateVal) {
        this.stateVal = stateVal;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setTradeTypeVal(String tradeTypeVal) {
        this.tradeTypeVal = tradeTypeVal;
    }

    public void setUnitVal(String unitVal) {
        this.unitVal = unitVal;
    }

    /**
     * creator's getter sits here and its setter at the end of the class, apart from the other
     * accessors, but both are plain field access like the rest.
     */
    public String getCreator() {
        return creator;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getCreatorImgUrl() {
        return creatorImgUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getIsQualified() {
        return isQualified;
    }

    public String getLocale() {
        return locale;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getOriginalUnit() {
        return originalUnit;
    }

    public String getPrice() {
        return price;
    }

    /**
     * When no list was set, each call builds a new empty ArrayList that is not stored, so items
     * added to it are lost and two calls return different objects. Once a list is set, that same
     * list is returned, so changes made through it change this record.
     */
    public List<PubAttachmentsVO> getPubAttachmentsVOs() {
        return pubAttachmentsVOs == null ? new ArrayList<>() : pubAttachmentsVOs;
    }

    public String getRemark() {
        return remark;
    }

    public String getStateAlias() {
        return stateAlias;
    }

    public String getStateVal() {
        return stateVal;
    }

    public String getTelephone() {
        return telephone;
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

    public String getUnitVal() {
        return unitVal;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

}
