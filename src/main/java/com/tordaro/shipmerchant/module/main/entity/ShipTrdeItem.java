/*
 * Holds one entry of a paged list, the element type of ShipTrdePageData items: text fields for the
 * listing plus a list of ShipTrdeItemPhoto attachments. Accessors only copy values in and out,
 * with no parsing, defaults or null handling. Unlike ShipDetailData, it stores attachments as
 * ShipTrdeItemPhoto rather than PubAttachmentsVO, and its attachment getter can return null.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class ShipTrdeItem extends Commonbase implements Serializable {
    /**
     * Kept as free text; nothing here ties it to quotedPrice or any other field.
     */
    private String unit;
    private String buildedDate;
    private String contacts;
    /**
     * createTime and lastUpdateTime are both strings; ordering items by time means parsing them,
     * since string order matches time order only for fixed-width formats.
     */
    private String createTime;
    private String creator;
    /**
     * Stored as given; no set of allowed values is checked here.
     */
    private String creatorType;
    private String description;
    private String dwcA;
    private String dwcB;
    private String engineModel;
    private String freighterTypeVal;
    private String id;
    private String lastUpdateTime;
    private String power;
    private List<ShipTrdeItemPhoto> pubAttachmentsVOs;
    /**
     * A string, so an empty or non-numeric value reaches callers unchanged.
     */
    private String quotedPrice;
    private String remark;
    private String stateVal;
    private String telephone;
    /**
     * Like the other date-like fields, plain text with no format enforced.
     */
    private String termOfValidity;
    /**
     * tradeType and tradeTypeVal are set through separate setters and never kept in step by this
     * class.
     */
    private String tradeType;
    private String tradeTypeVal;

    public String getUnit() {
      return unit;
    }

    public void setBuildedDate(String buildedDate) {
    this.buildedDate = buildedDate;
  }

  public void setContacts(String contacts) {
    this.contacts = contacts;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setCreator(String creator) {
    this.creator = creator;
  }

  public void setCreatorType(String creatorType) {
    this.creatorType = creatorType;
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

  public void setFreighterTypeVal(String freighterTypeVal) {
    this.freighterTypeVal = freighterTypeVal;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLastUpdateTime(String lastUpdateTime) {
    this.lastUpdateTime = lastUpdateTime;
  }

  public void setPower(String power) {
    this.power = power;
  }

  /**
   * Keeps the caller's list reference; passing null leaves getPubAttachmentsVOs returning null.
   */
  public void setPubAttachmentsVOs(List<ShipTrdeItemPhoto> pubAttachmentsVOs) {
    this.pubAttachmentsVOs = pubAttachmentsVOs;
  }

  public void setQuotedPrice(String quotedPrice) {
    this.quotedPrice = quotedPrice;
  }

  public void setRemark(String remark) {
    this.remark = remark;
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

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public String getBuildedDate() {
    return buildedDate;
  }

  public String getContacts() {
    return contacts;
  }

  public String getCreateTime() {
    return createTime;
  }

  public String getCreator() {
    return creator;
  }

  public String getCreatorType() {
    return creatorType;
  }

  public String getDescription() {
    return description;
  }

  public String getDwcA() {
    return dwcA;
  }

  public String getDwcB() {
    return dwcB;
  }

  public String getEngineModel() {
    return engineModel;
  }

  public String getFreighterTypeVal() {
    return freighterTypeVal;
  }

  public String getId() {
    return id;
  }

  public String getLastUpdateTime() {
    return lastUpdateTime;
  }

  public String getPower() {
    return power;
  }

  /**
   * Returns the field as is, so it is null when never set; callers that loop over it need a null
   * check, unlike the guarded getter in ShipDetailData.
   */
  public List<ShipTrdeItemPhoto> getPubAttachmentsVOs() {
    return pubAttachmentsVOs;
  }

  public String getQuotedPrice() {
    return quotedPrice;
  }

  public String getRemark() {
    return remark;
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
}
