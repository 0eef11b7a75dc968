/*
 * Carries the data of one order as a Serializable bean extending Commonbase: ship size, load and
 * unload places and times, driver, payment, bank and cancellation details. Nearly every value is a
 * String stored with no parsing or checking, so numbers, amounts and 0/1 flags reach callers
 * exactly as they were set. setIsPay is the only setter that alters its input, turning null or
 * empty into "0"; isCheckd is the only boolean field and starts false. Many fields are public as
 * well as having accessors, so code can read or write them without going through the methods.
 */
package com.tordaro.shipmerchant.module.main.entity;

import android.text.TextUtils;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * As a Serializable type, every field below, isCheckd included, belongs to the serialized form, so
 * any field added later must also be of a Serializable type.
 */
public class Order extends Commonbase implements Serializable {


    private String bizBankName;
    private String bizBankId;
    private String infoActual;

    /**
     * The only non-string field, read through getIsCheckd and written through setIsCheckd; every
     * new Order starts unchecked.
     */
    private boolean isCheckd = false;

    public String dangerous;
    /**
     * Draft, tonnage and the ship's width and length are held as text, so units and number format
     * are whatever the setter was given, and callers must parse them and handle null before
     * comparing or computing.
     */
    public String draft; //	吃水
    public String deadWeight;//	载重吨


    public String shipName;//	中文船名
    public String shipType;//	船舶类型
    public String shipWidth;//	宽

    public String shipLength;// 长
    public String freight;//	货重
    public String unloadAddress;//	卸货地址
    private String unloadTime; //	卸货时间
    public String loadAddress;//	装货地址
    public String driverId;//	司机ID
    public String driverName;//	司机姓名
    public String driverHeadUrl;//	司机头像
    /**
     * Kept apart from loadingDate, which carries the same description; each has its own accessors
     * and neither setter updates the other, so a reader must use the one that was actually filled.
     */
    private String loadTime; //	装货时间
    /**
     * Kept as text: amount, toPayAmount, trueTotalPay and the sign and true freight values are
     * never converted here, so any sum or display format has to parse them first.
     */
    public String amount;//	支付运费
    /**
     * The merchant and driver confirmations sit in two independent fields; nothing here combines
     * them, so deciding whether both sides agree to cancel is left to the caller.
     */
    public String merCancelState;//	商家确认撤销订单状态
    public String driverCancelState;//	司机确认撤销订单状态
    public String typeDepth;//	船型吃水
    public String mmsi;//	商家Mmsi号
    /**
     * orderNo, sourceId and orderId are three separate identifiers with separate setters, and
     * nothing here checks that they refer to the same order.
     */
    public String orderNo;//	货源订单编号
    public String sourceId;//	货源Id
    public String orderId;//	运单Id
    public String creator;
    private String roleNum;//	处理人角色号
    public String orderState;//	运单状态
    /**
     * Unlike isPay, this flag and isBuyInsurance are stored exactly as given, so null or an empty
     * string stays that way instead of becoming "0".
     */
    private String isMonthly;//	是否月结 1是0否
    private String isBuyInsurance;//	是否购买保险 1是0否

    private String sourceDetail;

    public String sourceCode;
    public String sourceType;


    /**
     * The route cities are set independently of loadAddress and unloadAddress, so the two pairs
     * can disagree.
     */
    public String startCity;
  
    public String endCity;
    public String loadingDate;//	装货时间
    
    // 为空时视为 "0"
    private String isPay;
    public String isPublic;//	货源类型   0、公开，1、隐藏
    public String isTon;//	是否按吨装载   0否1是
   
    private String payBankCode;
    
    private String waybillPayErrorMessage;
    
    private String freezePremium;
    private String toPayAmount;
    private String signTime;
    public String signDispath;
    public String signFreight;
    public String trueDispath;
    /**
     * Of the sign and true amounts only trueFreight is private, so it is reachable only through
     * getTrueFreight and setTrueFreight, while its neighbours can also be assigned directly.
     */
    private String trueFreight;
    public String trueTotalPay;
    public String toleranceDays;

    public String getLoadTime() {
        return loadTime;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setIsPay(String isPay) {
        // TextUtils.isEmpty is true for both null and "", so setIsPay(null) and setIsPay("") each
        // store "0" while "1" is kept; a string of spaces is not empty and is stored unchanged.
        this.isPay = TextUtils.isEmpty(isPay)?"0":isPay;
    }

    public String getMerCancelState() {
        return merCancelState;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setIsTon(String isTon) {
        this.isTon = isTon;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setLoadAddress(String loadAddress) {
        this.loadAddress = loadAddress;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getPayBankCode() {
        return payBankCode;
    }

    public void setMerCancelState(String merCancelState) {
        this.merCancelState = merCancelState;
    }

    public String getRoleNum() {
        return roleNum;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getShipLength() {
        return shipLength;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShipName() {
        return shipName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getShipType() {
        return shipType;
    }

    public void setPayBankCode(String payBankCode) {
        this.payBankCode = payBankCode;
    }

    public String getShipWidth() {
        return shipWidth;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public String getSignDispath() {
        return signDispath;
    }

    public void setShipLength(String shipLength) {
        this.shipLength = shipLength;
    }

    public String getSignFreight() {
        return signFreight;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setShipWidth(String shipWidth) {
        this.shipWidth = shipWidth;
    }

    public String getSourceDetail() {
        return sourceDetail;
    }

    public void setSignDispath(String signDispath) {
        this.signDispath = signDispath;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSignFreight(String signFreight) {
        this.signFreight = signFreight;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getToPayAmount() {
        return toPayAmount;
    }

    public void setSourceDetail(String sourceDetail) {
        this.sourceDetail = sourceDetail;
    }

    public String getToleranceDays() {
        return toleranceDays;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTrueDispath() {
        return trueDispath;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getTrueFreight() {
        return trueFreight;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getTrueTotalPay() {
        return trueTotalPay;
    }

    public void setToPayAmount(String toPayAmount) {
        this.toPayAmount = toPayAmount;
    }

    public String getTypeDepth() {
        return typeDepth;
    }

    public void setToleranceDays(String toleranceDays) {
        this.toleranceDays = toleranceDays;
    }

    public void setTrueDispath(String trueDispath) {
        this.trueDispath = trueDispath;
    }

    public String getUnloadAddress() {
        return unloadAddress;
    }

    public void setTrueFreight(String trueFreight) {
        this.trueFreight = trueFreight;
    }

    public String getUnloadTime() {
        return unloadTime;
    }

    public void setTrueTotalPay(String trueTotalPay) {
        this.trueTotalPay = trueTotalPay;
    }

    public String getAmount() {
        return amount;
    }

    public String getWaybillPayErrorMessage() {
        return waybillPayErrorMessage;
    }

    public void setTypeDepth(String typeDepth) {
        this.typeDepth = typeDepth;
    }

    public String getBizBankId() {
        return bizBankId;
    }

    public boolean getIsCheckd() {
        return isCheckd;
    }

    public void setUnloadAddress(String unloadAddress) {
        this.unloadAddress = unloadAddress;
    }

    public String getBizBankName() {
        return bizBankName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUnloadTime(String unloadTime) {
        this.unloadTime = unloadTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setBizBankId(String bizBankId) {
        this.bizBankId = bizBankId;
    }

    public void setWaybillPayErrorMessage(String waybillPayErrorMessage) {
        this.waybillPayErrorMessage = waybillPayErrorMessage;
    }

    public String getDangerous() {
        return dangerous;
    }

    public void setBizBankName(String bizBankName) {
        this.bizBankName = bizBankName;
    }

    public String getDeadWeight() {
        return deadWeight;
    }

    /**
     * Plain assignment, so toggling this marker changes no other field of the order.
     */
    public void setIsCheckd(boolean isCheckd) {
        this.isCheckd = isCheckd;
    }

    public String getDraft() {
        return draft;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getDriverCancelState() {
        return driverCancelState;
    }

    public void setDangerous(String dangerous) {
        this.dangerous = dangerous;
    }

    public String getDriverHeadUrl() {
        return driverHeadUrl;
    }

    public void setDeadWeight(String deadWeight) {
        this.deadWeight = deadWeight;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverCancelState(String driverCancelState) {
        this.driverCancelState = driverCancelState;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setDriverHeadUrl(String driverHeadUrl) {
        this.driverHeadUrl = driverHeadUrl;
    }

    public String getFreezePremium() {
        return freezePremium;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getFreight() {
        return freight;
    }

    public String getInfoActual() {
        return infoActual;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getIsBuyInsurance() {
        return isBuyInsurance;
    }

    public String getIsMonthly() {
        return isMonthly;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setFreezePremium(String freezePremium) {
        this.freezePremium = freezePremium;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getIsTon() {
        return isTon;
    }

    public void setInfoActual(String infoActual) {
        this.infoActual = infoActual;
    }

    public String getLoadAddress() {
        return loadAddress;
    }

    /**
     * Stores the value unchanged, so a caller wanting the 1/0 convention must pass "1" or "0"
     * itself.
     */
    public void setIsBuyInsurance(String isBuyInsurance) {
        this.isBuyInsurance = isBuyInsurance;
    }
}
