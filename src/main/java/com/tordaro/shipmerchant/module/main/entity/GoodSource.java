/*
 * Holds the text fields of one 货盘 record, each with a getter and setter, and adds a few getters
 * that turn raw fields into display text. getLoadingDateShort and getLoadingDateWithTolerance
 * parse loadingDate and render month and day in Chinese, and the second also appends
 * toleranceDays. getDeadWeightText joins the two dead-weight bounds into a range, and getStartArea
 * and getEndArea pick county or city. These derived getters read through the other getters on
 * every call, keep no cached result, and the date ones swallow parse errors and return empty or
 * partial text instead of throwing. The location getters and getIsPreparePay turn null into "",
 * while the plain getters pass null through.
 */
package com.tordaro.shipmerchant.module.main.entity;

import android.text.TextUtils;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

/**
 * 货盘
 */
public class GoodSource extends Commonbase implements Serializable {

    /**
     * These fields are public and also have accessors, so code can write them directly or through
     * setters. Both routes have the same effect, because the setters only assign.
     */
    public String phoneContact;
    /**
     * These initial values apply to instances built with the constructor, so the getters return ""
     * or "0" rather than null until something replaces them.
     */
    public String toleratePercentage = "";
    public String round = "0";
    public String tolerate = "";
    public String toleratePrice = "";
    public String loadAddress; // 装货地址
    public String unloadAddress; // 卸货地址
    /**
     * Remaining quantity is kept as text and is never compared with amount or recomputed in this
     * class.
     */
    public String surplusAmout; // 剩余货量
    public String isTon;
    private String loadContact;
    private String loadPhone;
    private String merchant;    // 发布人
    private String merchantUrl;    // 头像
    private String unloadPhone;
    private String unloadContact;
    private String concatPhone;

    private String isClose;
    private String isComplete;
    private String isEntrustPlatformSeekShip;
    private String isPush;
    private String createTime;
    private String freight;
    private String freightType;
    private String publicState;
    private String closeState;
    /**
     * openState has a getter but no setter in this class, so nothing shown here assigns it.
     */
    private String openState;   // "0" when the source is closed

    
    private String price;
    private String startCounty;
    private String shipType;    // 需要的船舶类型
    private String remark;
    private String loadingDate;
    private String dangerous;
    private String size;// 船舶尺寸
    /**
     * The two bounds are free text with no numeric or ordering check; getDeadWeightText is the
     * only place here that combines them.
     */
    private String deadWeightEnd; // 载重吨
    private String deadWeightStart; // 载重吨

    private String loadDraft;
    private String endCity;
    private String creator;
    private String sourceId;
    private String stateInfo;
    private String amount;
    private String sourceCode;
    private String endCounty;
    private String unloadDraft;
    private String carType;
    private String sourceDetail;
    private String startCity;
    private String roleNum;
    private String isMonthly;
    private String sourceName;
    private String isPreparePay;
    /**
     * Kept as text; getLoadingDateWithTolerance shows it only when it parses as an int greater
     * than zero.
     */
    private String toleranceDays;

    public String getLoadAddress() {
        return loadAddress;
    }

    public void setLoadAddress(String loadAddress) {
        this.loadAddress = loadAddress;
    }

    public String getLoadContact() {
        return loadContact;
    }

    public void setLoadContact(String loadContact) {
        this.loadContact = loadContact;
    }

    public String getLoadDraft() {
        return loadDraft;
    }

    public void setLoadDraft(String loadDraft) {
        this.loadDraft = loadDraft;
    }

    public String getLoadPhone() {
        return loadPhone;
    }

    public void setLoadPhone(String loadPhone) {
        this.loadPhone = loadPhone;
    }

    /**
     * Returns the loading date as month and day only, or "" when the date can't be read.
     */
    public String getLoadingDateShort() {
        String result = "";

        // The pattern needs a four-digit year, month and day joined by hyphens. DateFormat is
        // lenient by default, so an out-of-range month or day rolls over instead of failing.
        // parse(String) stops after the date part, so trailing text such as a time is ignored.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A null or unparseable loadingDate makes parse throw; the catch leaves result as "".
            Date date = format.parse(getLoadingDate());
            // Date.getMonth is zero-based, hence the +1. The Integer arguments print without
            // padding, so month 03 and day 09 give "3月9日".
            result = String.format("%1$s月%2$s日", date.getMonth() + 1, date.getDate());
        } catch (Exception ignored) {}
        return result;
    }

    /**
     * Builds the same month-day text as getLoadingDateShort and then appends the tolerance. The
     * two parts fail independently, so one can appear without the other.
     */
    public String getLoadingDateWithTolerance() {
        String result = "";

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(getLoadingDate());
            result = String.format("%1$s月%2$s日", date.getMonth() + 1, date.getDate());

        } catch (Exception ignored) {}

        // Tolerance is appended only for non-empty text that parses as a positive int. "0",
        // negative values, decimals or text with spaces make Integer.valueOf fail or the test
        // false, and nothing is added.
        if (!TextUtils.isEmpty(getToleranceDays())) {
            try {
                if (Integer.valueOf(getToleranceDays()) > 0) {
                    // The original string is appended, not the parsed number, so "03" gives
                    // "+03天". If the date failed, the result is just "+3天"; with a date it is, for
                    // example, "3月9日+3天".
                    result += "+" + getToleranceDays() + "天";
                }
            } catch (Exception ignored) {
            }
        }

        return result;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Formats the dead-weight range for display; a null or empty bound counts as absent.
     */
    public String getDeadWeightText() {
        String deadWeightStart = "";
        boolean flag = false;// 是否存在下限
        if (!TextUtils.isEmpty(getDeadWeightStart())) {
            // The two leading spaces appear only when a lower bound exists.
            deadWeightStart = "  " + getDeadWeightStart();
            flag = true;
        }
        if (!TextUtils.isEmpty(getDeadWeightEnd())) {
            // The separator is added only when both bounds exist, giving "  500 ~ 1000吨".
            if (flag) {
                deadWeightStart += " ~ ";
            }
            // The unit is attached only with an upper bound. A lower bound alone yields "  500"
            // with no 吨, an upper bound alone yields "1000吨" with no leading spaces, and neither
            // yields "".
            deadWeightStart += getDeadWeightEnd() + "吨";
        }
        return deadWeightStart;
    }

    public String getPhoneContact() {
        return phoneContact;
    }

    public void setPhoneContact(String phoneContact) {
        this.phoneContact = phoneContact;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPublicState() {
        return publicState;
    }

    public void setPublicState(String publicState) {
        this.publicState = publicState;
    }

    public String getRoleNum() {
        return roleNum;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public String getShipType() {
        return shipType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    /**
     * Prefers the county and falls back to the city when the county is empty or "全部". Because both
     * getters turn null into "", the result is never null, though it can be "".
     */
    public String getStartArea() {
        if (TextUtils.isEmpty(getStartCounty()) || Objects.equals(getStartCounty(), "全部")) {
            return getStartCity();
        } else {
            return getStartCounty();
        }
    }

    public String getStartCity() {
        // Null becomes "" so getStartArea and callers get an empty string instead of null.
        if (startCity == null) {
            return "";
        } else {
            return startCity;
        }
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getStartCounty() {
        if (startCounty == null) {
            return "";
        } else {
            return startCounty;
        }
    }

    public void setStartCounty(String startCounty) {
        this.startCounty = startCounty;
    }

    /**
     * Mirrors getStartArea for the destination: the county unless it is empty or "全部", otherwise
     * the city, and never null.
     */
    public String getEndArea() {
        if (TextUtils.isEmpty(getEndCounty()) || Objects.equals(getEndCounty(), "全部")) {
            return getEndCity();
        } else {
            return getEndCounty();
        }
    }

    public String getMatchShipNumbe() {
        return matchShipNumbe;
    }

    public void setMatchShipNumbe(String matchShipNumbe) {
        this.matchShipNumbe = matchShipNumbe;
    }

    /**
     * Declared after its accessors; stored as text with no default, so getMatchShipNumbe returns
     * null until set.
     */
    private String matchShipNumbe;

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public String getIsEntrustPlatformSeekShip() {
        return isEntrustPlatformSeekShip;
    }

    public void setIsEntrustPlatformSeekShip(String isEntrustPlatformSeekShip) {
        this.isEntrustPlatformSeekShip = isEntrustPlatformSeekShip;
    }

    public String getIsMonthly() {
        return isMonthly;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
    }

    public String getIsPreparePay() {
        // Unlike most getters here, null comes back as "", so callers can compare it without a
        // null check.
        return isPreparePay == null ? "" : isPreparePay;
    }

    public void setIsPreparePay(String isPreparePay) {
        this.isPreparePay = isPreparePay;
    }

    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getIsTon() {
        return isTon;
    }

    public void setIsTon(String isTon) {
        this.isTon = isTon;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCloseState() {
        return closeState;
    }

    /**
     * Returns the raw field, which may be null.
     */
    public String getOpenState() {
        return openState;
    }

    public void setCloseState(String closeState) {
        this.closeState = closeState;
    }

    public String getConcatPhone() {
        return concatPhone;
    }

    public void setConcatPhone(String concatPhone) {
        this.concatPhone = concatPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDangerous() {
        return dangerous;
    }

    public void setDangerous(String dangerous) {
        this.dangerous = dangerous;
    }

    public String getDeadWeightEnd() {
        return deadWeightEnd;
    }

    public void setDeadWeightEnd(String deadWeightEnd) {
        this.deadWeightEnd = deadWeightEnd;
    }

    public String getDeadWeightStart() {
        return deadWeightStart;
    }

    public void setDeadWeightStart(String deadWeightStart) {
        this.deadWeightStart = deadWeightStart;
    }

    public String getEndCity() {
        if (endCity == null) {
            return "";
        } else {
            return endCity;
        }
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getEndCounty() {
        if (endCounty == null) {
            return "";
        } else {
            return endCounty;
        }
    }

    public void setEndCounty(String endCounty) {
        this.endCounty = endCounty;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getSourceDetail() {
        return sourceDetail;
    }

    public void setSourceDetail(String sourceDetail) {
        this.sourceDetail = sourceDetail;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(String stateInfo) {
        this.stateInfo = stateInfo;
    }

    public String getSurplusAmout() {
        return surplusAmout;
    }

    public void setSurplusAmout(String surplusAmout) {
        this.surplusAmout = surplusAmout;
    }

    public String getToleranceDays() {
        return toleranceDays;
    }

    public void setToleranceDays(String toleranceDays) {
        this.toleranceDays = toleranceDays;
    }

    public String getTolerate() {
        return tolerate;
    }

    public void setTolerate(String tolerate) {
        this.tolerate = tolerate;
    }

    public String getToleratePercentage() {
        return toleratePercentage;
    }

    public void setToleratePercentage(String toleratePercentage) {
        this.toleratePercentage = toleratePercentage;
    }

    public String getToleratePrice() {
        return toleratePrice;
    }

    public void setToleratePrice(String toleratePrice) {
        this.toleratePrice = toleratePrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnloadAddress() {
        return unloadAddress;
    }

    public void setUnloadAddress(String unloadAddress) {
        this.unloadAddress = unloadAddress;
    }

    public String getUnloadContact() {
        return unloadContact;
    }

    public void setUnloadContact(String unloadContact) {
        this.unloadContact = unloadContact;
    }

    public String getUnloadDraft() {
        return unloadDraft;
    }

    public void setUnloadDraft(String unloadDraft) {
        this.unloadDraft = unloadDraft;
    }

    public String getUnloadPhone() {
        return unloadPhone;
    }

    public void setUnloadPhone(String unloadPhone) {
        this.unloadPhone = unloadPhone;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    /**
     * Declared at the end of the class with no default; getUnit returns null until setUnit is
     * called.
     */
    private String unit;

}
