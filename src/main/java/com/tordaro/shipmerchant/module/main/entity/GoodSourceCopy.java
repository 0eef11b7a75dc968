/*
 * Holds a wider set of 货盘 fields than GoodSource, all as Strings with plain getters and setters
 * and no derived or formatting methods. Several fields share names with GoodSource but differ in
 * detail. The tolerance fields and round start null here instead of "" or "0". The loading date is
 * loadDate rather than loadingDate, and the danger flag is isDanger rather than dangerous. The
 * only getters that change a value are getHasServer, getInfoFrozen, getServerMoney,
 * getServerFrozen, getInfoMoney and getIsPreparePay, which return "" for null. Any code moving
 * data between the two classes has to map names and nulls itself.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 货盘data
 */
public class GoodSourceCopy extends Commonbase implements Serializable {

    /**
     * Private and without a default, so getUnit returns null until setUnit is called.
     */
    private String unit;
    /**
     * shipType, shipTypeC and shipTypeString are three separate fields. None is derived from
     * another, so setting one leaves the others unchanged.
     */
    public String shipType;    // 需要的船舶类型
    /**
     * These tolerance fields and round have no initial value here, unlike GoodSource, so their
     * getters return null until set.
     */
    public String toleratePercentage;
    public String round;
    public String tolerate;
    public String toleratePrice;
    public String shipTypeC;
    /**
     * Stored as text; the class never parses or compares it, so any interpretation is left to
     * callers.
     */
    public String isTon;
    public String loadDraft;
    public String unloadDraft;

    /**
     * id and sourceCode are independent strings; neither is generated, checked or linked to the
     * other here.
     */
    private String id;
    public String sourceCode;
    private String sourceType;
    private String carType;
    private String sourceDetail;
    /**
     * carLength and carLengthString, like carType and carTypeString, are set separately and never
     * kept in step by this class.
     */
    private String carLength;
    public String toleranceDays;
    private String isMonthly;
    private String isPreparePay;
    private String merchantId;
    private String freight;
    private String freightType;
    /**
     * Money and amount values are kept as text, so arithmetic needs parsing by the caller. Of
     * these, infoMoney, infoFrozen, serverMoney and serverFrozen come back as "" when null.
     */
    private String oilMoney;
    private String etc;
    private String sealCard;
    private String infoMoney;
    private String infoFrozen;
    private String serverMoney;
    private String serverFrozen;
    private String hasRule;
    private String hasServer;
    private String carReady;
    private String carRun;
    private String carComplete;
    private String carrierId;
    private String loadId;
    private String loadRatio;
    private String loadContact;
    /**
     * The raw load date string, which this class never parses; GoodSource's date formatting works
     * on its own loadingDate field instead.
     */
    private String loadDate;
    private String loadPhone;
    private String loadDetail;
    private String loadType;
    private String unloadId;
    private String unloadContact;
    private String unloadPhone;
    private String unloadDetail;
    /**
     * Public like shipType, the tolerance fields and the dead-weight bounds, so it can be read or
     * written directly as well as through its accessors.
     */
    public String phoneContact;
    private String remark;
    private String carSum;
    private String containerCard;
    private String containerSum;
    private String dispatch;
    private String isPush;
    private String isClose;
    private String isPublic;
    private String updator;
    private String updateTime;
    private String creator;
    private String createTime;
    /**
     * Named isDanger here, where GoodSource uses dangerous; both are plain strings.
     */
    private String isDanger;
    private String size;
    private String isAutoUpdateGood;
    private String isAutoChoiceDriver;
    private String isDelete;
    private String containerType;
    private String containerAscription;
    private String price;
    /**
     * shipTypeString is public while carLengthString and carTypeString are private, though all
     * three have accessors.
     */
    public String shipTypeString;
    private String carLengthString;
    private String carTypeString;

    /**
     * Returns the raw value, which can be null, whereas getHasServer substitutes "".
     */
    public String getHasRule() {
        return hasRule;
    }

    public void setHasRule(String hasRule) {
        this.hasRule = hasRule;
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
     * Public bounds declared between methods, with no ordering or numeric check. Unlike
     * GoodSource, no method here joins them into display text.
     */
    public String deadWeightEnd;
    public String deadWeightStart;

    public String getHasServer() {
        // Null is returned as "", so callers can call equals or length directly; the setter still
        // stores null if given null.
        return hasServer == null ? "" : hasServer;
    }

    public void setHasServer(String hasServer) {
        this.hasServer = hasServer;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSealCard() {
        return sealCard;
    }

    public void setSealCard(String sealCard) {
        this.sealCard = sealCard;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdator() {
        return updator;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }

    /**
     * Same null-to-"" substitution as getHasServer; the stored field is left unchanged.
     */
    public String getInfoFrozen() {
        return infoFrozen == null ? "" : infoFrozen;
    }

    public void setInfoFrozen(String infoFrozen) {
        this.infoFrozen = infoFrozen;
    }

    public String getCarComplete() {
        return carComplete;
    }

    public void setCarComplete(String carComplete) {
        this.carComplete = carComplete;
    }

    /**
     * Returns "" for null; a non-null value is returned exactly as stored, with no numeric check.
     */
    public String getServerMoney() {
        return serverMoney == null ? "" : serverMoney;
    }

    public void setServerMoney(String serverMoney) {
        this.serverMoney = serverMoney;
    }

    /**
     * Returns "" for null, like the other money getters.
     */
    public String getServerFrozen() {
        return serverFrozen == null ? "" : serverFrozen;
    }

    public void setServerFrozen(String serverFrozen) {
        this.serverFrozen = serverFrozen;
    }

    /**
     * Returns "" for null, so an unset amount reads as empty text, not as zero.
     */
    public String getInfoMoney() {
        return infoMoney == null ? "" : infoMoney;
    }

    public void setInfoMoney(String infoMoney) {
        this.infoMoney = infoMoney;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    /**
     * Returns only shipType; shipTypeC and shipTypeString have their own getters and are not
     * consulted.
     */
    public String getShipType() {
        return shipType;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public String getIsAutoChoiceDriver() {
        return isAutoChoiceDriver;
    }

    public void setIsAutoChoiceDriver(String isAutoChoiceDriver) {
        this.isAutoChoiceDriver = isAutoChoiceDriver;
    }

    public String getCarLengthString() {
        return carLengthString;
    }

    public void setCarLengthString(String carLengthString) {
        this.carLengthString = carLengthString;
    }

    public String getShipTypeC() {
        return shipTypeC;
    }

    public void setShipTypeC(String shipTypeC) {
        this.shipTypeC = shipTypeC;
    }

    public String getIsAutoUpdateGood() {
        return isAutoUpdateGood;
    }

    public void setIsAutoUpdateGood(String isAutoUpdateGood) {
        this.isAutoUpdateGood = isAutoUpdateGood;
    }

    public String getCarReady() {
        return carReady;
    }

    public void setCarReady(String carReady) {
        this.carReady = carReady;
    }

    public String getShipTypeString() {
        return shipTypeString;
    }

    public void setShipTypeString(String shipTypeString) {
        this.shipTypeString = shipTypeString;
    }

    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public String getCarRun() {
        return carRun;
    }

    public void setCarRun(String carRun) {
        this.carRun = carRun;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getIsDanger() {
        return isDanger;
    }

    public void setIsDanger(String isDanger) {
        this.isDanger = isDanger;
    }

    public String getCarSum() {
        return carSum;
    }

    public void setCarSum(String carSum) {
        this.carSum = carSum;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getSourceDetail() {
        return sourceDetail;
    }

    public void setSourceDetail(String sourceDetail) {
        this.sourceDetail = sourceDetail;
    }

    public String getIsMonthly() {
        return isMonthly;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
    }

    public String getCarTypeString() {
        return carTypeString;
    }

    public void setCarTypeString(String carTypeString) {
        this.carTypeString = carTypeString;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    /**
     * Returns the raw text or null; unlike GoodSource, nothing here checks it or appends it to a
     * date.
     */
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

    /**
     * Same null-to-"" rule as GoodSource.getIsPreparePay, so both classes read an unset value the
     * same way.
     */
    public String getIsPreparePay() {
        return isPreparePay == null ? "" : isPreparePay;
    }

    public void setIsPreparePay(String isPreparePay) {
        this.isPreparePay = isPreparePay;
    }

    public String getContainerAscription() {
        return containerAscription;
    }

    public void setContainerAscription(String containerAscription) {
        this.containerAscription = containerAscription;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getContainerCard() {
        return containerCard;
    }

    public void setContainerCard(String containerCard) {
        this.containerCard = containerCard;
    }

    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getContainerSum() {
        return containerSum;
    }

    public void setContainerSum(String containerSum) {
        this.containerSum = containerSum;
    }

    /**
     * Returns the raw text or null; no parsing is done.
     */
    public String getIsTon() {
        return isTon;
    }

    public void setIsTon(String isTon) {
        this.isTon = isTon;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public String getLoadContact() {
        return loadContact;
    }

    public void setLoadContact(String loadContact) {
        this.loadContact = loadContact;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUnloadContact() {
        return unloadContact;
    }

    public void setUnloadContact(String unloadContact) {
        this.unloadContact = unloadContact;
    }

    /**
     * Returns the unparsed string, or null if never set.
     */
    public String getLoadDate() {
        return loadDate;
    }

    public void setLoadDate(String loadDate) {
        this.loadDate = loadDate;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getUnloadDetail() {
        return unloadDetail;
    }

    public void setUnloadDetail(String unloadDetail) {
        this.unloadDetail = unloadDetail;
    }

    public String getLoadDetail() {
        return loadDetail;
    }

    public void setLoadDetail(String loadDetail) {
        this.loadDetail = loadDetail;
    }

    /**
     * Returns the upper bound as stored, possibly null, with no unit attached.
     */
    public String getDeadWeightEnd() {
        return deadWeightEnd;
    }

    public void setDeadWeightEnd(String deadWeightEnd) {
        this.deadWeightEnd = deadWeightEnd;
    }

    public String getLoadDraft() {
        return loadDraft;
    }

    public void setLoadDraft(String loadDraft) {
        this.loadDraft = loadDraft;
    }

    /**
     * Returns the lower bound as stored; it is not checked against deadWeightEnd.
     */
    public String getDeadWeightStart() {
        return deadWeightStart;
    }

    public void setDeadWeightStart(String deadWeightStart) {
        this.deadWeightStart = deadWeightStart;
    }

    public String getLoadId() {
        return loadId;
    }

    public void setLoadId(String loadId) {
        this.loadId = loadId;
    }

    /**
     * Returns null until setUnit is called, since the field has no default.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLoadPhone() {
        return loadPhone;
    }

    public void setLoadPhone(String loadPhone) {
        this.loadPhone = loadPhone;
    }

    public String getDispatch() {
        return dispatch;
    }

    public void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }

    public String getLoadRatio() {
        return loadRatio;
    }

    public void setLoadRatio(String loadRatio) {
        this.loadRatio = loadRatio;
    }

    public String getEtc() {
        return etc;
    }

    public void setEtc(String etc) {
        this.etc = etc;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getFreightType() {
        return freightType;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public String getOilMoney() {
        return oilMoney;
    }

    public void setOilMoney(String oilMoney) {
        this.oilMoney = oilMoney;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUnloadDraft() {
        return unloadDraft;
    }

    public void setUnloadDraft(String unloadDraft) {
        this.unloadDraft = unloadDraft;
    }

    public String getUnloadId() {
        return unloadId;
    }

    public void setUnloadId(String unloadId) {
        this.unloadId = unloadId;
    }

}
