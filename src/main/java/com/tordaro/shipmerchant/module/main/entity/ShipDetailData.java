/*
 * Carries the full record of one listing as a flat set of string fields plus a list of
 * PubAttachmentsVO attachments, extending Commonbase and implementing Serializable. Every value is
 * stored and returned exactly as set, with one exception: the attachment getter never returns null
 * and substitutes a fresh empty list. No field is parsed or validated here, so dates, sizes and
 * prices stay text and callers must convert them. Several fields come in pairs, a base field and a
 * matching Val or Alias field, and the class stores each one independently without keeping the
 * pair consistent.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShipDetailData extends Commonbase implements Serializable {

    /**
     * Kept as text; no date parsing or format check happens in this class.
     */
    private String buildedDate;
    private String contacts;
    private String creator;
    private String creatorId;
    private String creatorImgUrl;
    private String description;
    private String dwcA;
    private String dwcB;
    private String engineModel;
    /**
     * Depth, length and width are strings, so a value such as "12.5" must be parsed by the caller,
     * which must also handle null or non-numeric text.
     */
    private String freighterDepth;
    private String freighterLength;
    /**
     * freighterType and freighterTypeVal are set separately; updating one never updates the other.
     */
    private String freighterType;
    private String freighterTypeVal;
    private String freighterWidth;
    private String id;
    private String isQualified;
    private String materialName;
    /**
     * Both prices are strings with no numeric rule between them; comparing originalPrice with
     * quotedPrice requires parsing each first.
     */
    private String originalPrice;
    private String power;
    /**
     * May hold null when never set or when the data carried no list; getPubAttachmentsVOs hides
     * that case from readers.
     */
    private List<PubAttachmentsVO> pubAttachmentsVOs;
    private String quotedPrice;
    private String remark;
    private String shipAgeRequire;
    /**
     * shipAgeRequire and shipAgeRequireVal, like tradeType and tradeTypeVal, are independent
     * fields with no link enforced here.
     */
    private String shipAgeRequireVal;
    /**
     * stateAlias and stateVal are likewise stored separately; neither is derived from the other.
     */
    private String stateAlias;
    private String stateVal;
    private String telephone;
    private String termOfValidity;
    private String tradeType;
    private String tradeTypeVal;

    public String getRemark() {
        return remark;
    }

    public String getShipAgeRequire() {
        return shipAgeRequire;
    }

    public String getShipAgeRequireVal() {
        return shipAgeRequireVal;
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

    public void setBuildedDate(String buildedDate) {
        this.buildedDate = buildedDate;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorImgUrl(String creatorImgUrl) {
        this.creatorImgUrl = creatorImgUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDwcA(String dwcA) {
        this.dwcA = dwcA;
    }

    public void setDwcB(String dwcB) {
        this.dwcB = dwcB;
    }

    public void setEngineModel(String engineModel) {
        this.engineModel = engineModel;
    }

    public void setFreighterDepth(String freighterDepth) {
        this.freighterDepth = freighterDepth;
    }

    public void setFreighterLength(String freighterLength) {
        this.freighterLength = freighterLength;
    }

    public void setFreighterType(String freighterType) {
        this.freighterType = freighterType;
    }

    public void setFreighterTypeVal(String freighterTypeVal) {
        this.freighterTypeVal = freighterTypeVal;
    }

    public void setFreighterWidth(String freighterWidth) {
        this.freighterWidth = freighterWidth;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsQualified(String isQualified) {
        this.isQualified = isQualified;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPower(String power) {
        this.power = power;
    }

    /**
     * Stores the given list reference itself, so later changes made through the caller's reference
     * show up in this object; passing null makes the getter fall back to an empty list.
     */
    public void setPubAttachmentsVOs(List<PubAttachmentsVO> pubAttachmentsVOs) {
        this.pubAttachmentsVOs = pubAttachmentsVOs;
    }

    public String getBuildedDate() {
        return buildedDate;
    }

    public void setQuotedPrice(String quotedPrice) {
        this.quotedPrice = quotedPrice;
    }

    public String getContacts() {
        return contacts;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreator() {
        return creator;
    }

    public void setShipAgeRequire(String shipAgeRequire) {
        this.shipAgeRequire = shipAgeRequire;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setShipAgeRequireVal(String shipAgeRequireVal) {
        this.shipAgeRequireVal = shipAgeRequireVal;
    }

    public String getCreatorImgUrl() {
        return creatorImgUrl;
    }

    public void setStateAlias(String stateAlias) {
        this.stateAlias = stateAlias;
    }

    public String getDescription() {
        return description;
    }

    public void setStateVal(String stateVal) {
        this.stateVal = stateVal;
    }

    public String getDwcA() {
        return dwcA;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getDwcB() {
        return dwcB;
    }

    public void setTermOfValidity(String termOfValidity) {
        this.termOfValidity = termOfValidity;
    }

    public String getEngineModel() {
        return engineModel;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getFreighterDepth() {
        return freighterDepth;
    }

    public void setTradeTypeVal(String tradeTypeVal) {
        this.tradeTypeVal = tradeTypeVal;
    }

    public String getFreighterLength() {
        return freighterLength;
    }

    public String getFreighterType() {
        return freighterType;
    }

    public String getFreighterTypeVal() {
        return freighterTypeVal;
    }

    public String getFreighterWidth() {
        return freighterWidth;
    }

    public String getId() {
        return id;
    }

    public String getIsQualified() {
        return isQualified;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPower() {
        return power;
    }

    /**
     * Returns the stored list when present, otherwise a new empty ArrayList on each call. For
     * example, with the field null, getPubAttachmentsVOs().add(x) changes only that temporary
     * list, and the next call returns another empty one; to keep attachments, call
     * setPubAttachmentsVOs. Callers can therefore loop over the result without a null check.
     */
    public List<PubAttachmentsVO> getPubAttachmentsVOs() {
        return pubAttachmentsVOs == null ? new ArrayList<>() : pubAttachmentsVOs;
    }

    public String getQuotedPrice() {
        return quotedPrice;
    }
}
