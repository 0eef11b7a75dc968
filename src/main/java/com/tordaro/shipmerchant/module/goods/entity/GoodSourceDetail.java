/*
 * Holds one goods source listing as a flat set of string fields, with getters and setters plus a
 * few methods that turn raw values into display text. The text methods combine fields with fixed
 * Chinese units and placeholders: each draft value gets a 米 suffix, the loading date becomes month
 * and day plus any positive tolerance days, and capacity joins ship type with a dead-weight range.
 * A unit code also maps to a unit label. getInfoFrozen, getInfoMoney, getIsPreparePay,
 * getServerFrozen and getServerMoney turn null into an empty string, while every other plain
 * getter passes null through. Nothing is computed on set, so the text methods reflect whatever
 * values are present when they are called.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import android.text.TextUtils;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GoodSourceDetail extends Commonbase implements Serializable {
    /**
     * Every value, including counts, coordinates, prices and flags, is kept as a String. Only
     * getLoadingDateText parses any of them, as a date or an int, and a malformed value there is
     * swallowed rather than thrown.
     */
    private String autoUpdate;
    private String carLength;
    private String carrierCompnayName;
    private String carrierId;
    private String dispatch;
    private String containerCompany;
    private String containerCount;
    private String containerNo;
    private String containerSeal;
    private String containerSize;
    private String creatorMobile;
    private String creatorName;
    private String dangerous;
    private String deadWeightEnd;
    private String deadWeightStart;
    private String endCity;
    private String endLoc;
    private String finishCount;
    private String freight;
    private String freightType;
    private String hasRule;
    private String merchantUrl;
    private String loadAddressShort;
    private String loadContact;
    private String loadCy;
    /**
     * Public, like round, sourceCode, surplusSize, the tolerate fields, unloadDraft, phoneContact
     * and isTon, so callers may write it directly without the setter. getLoadDraftText reads this
     * field itself.
     */
    public String loadDraft;
    private String loadFreight;
    private String loadLatitude;
    private String loadLongitude;
    private String loadPhone;
    private String loadType;
    /**
     * getLoadingDateText expects the form yyyy-MM-dd. Any other text is still stored but renders
     * as no date.
     */
    private String loadingDate;
    private String merchant;
    private String needCount;
    private String pendingCount;
    private String remark;
    public String round;
    private String shipType;
    private String size;
    public String sourceCode;
    private String sourceId;
    private String sourceModel;
    private String sourceName;
    private String sourceState;
    private String startCity;
    private String startLoc;
    public String surplusSize;
    /**
     * Added to the loading date text only when it parses as an int greater than zero.
     */
    private String toleranceDays;
    public String toleratePercentage;
    private String totalCount;
    private String transitCount;
    public String toleratePrice;
    public String tolerate;
    private String isPush;
    private String unloadAddressShort;
    private String unloadContact;
    private String unloadCy;
    public String unloadDraft;
    private String unloadFreight;
    private String unloadLatitude;
    private String unloadLongitude;
    private String unloadPhone;
    private String hasServer;
    private String isPreparePay;
    private String infoFrozen;
    private String infoMoney;
    private String serverFrozen;
    private String serverMoney;
    private String receiveState;
    private String isMonthly;
    private String isPublic;
    /**
     * Read by getUnitName, which maps "1" to "5" onto unit labels and passes other values through.
     */
    private String unit;
    public String phoneContact;
    private String price;
    public String isTon;

    /**
     * Gives the round and tolerate fields non-null starting values, "0" for round and empty text
     * for the three tolerate fields, so reading them before any set yields text rather than null.
     * Every other field starts null.
     */
    public GoodSourceDetail() {
        toleratePercentage = "";
        round = "0";
        tolerate = "";
        toleratePrice = "";
    }

    public String getHasServer() {
        return hasServer;
    }

    /**
     * The accessor is spelled with a lowercase a although the field is unloadAddressShort.
     * setUnloadaddressShort, getLoadaddressShort and setLoadaddressShort use the same spelling, so
     * code that looks members up by accessor name must use this form.
     */
    public String getUnloadaddressShort() {
        return unloadAddressShort;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInfoFrozen() {
        // Null becomes an empty string so callers can show or compare the value without a null
        // check. getInfoMoney, getIsPreparePay, getServerFrozen and getServerMoney do the same,
        // while the other plain getters return null as is.
        return infoFrozen == null ? "" : infoFrozen;
    }

    public String getUnloadContact() {
        return unloadContact;
    }

    public void setReceiveState(String receiveState) {
        this.receiveState = receiveState;
    }

    public String getInfoMoney() {
        return infoMoney == null ? "" : infoMoney;
    }

    public String getUnloadCy() {
        return unloadCy;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsMonthly() {
        return isMonthly;
    }

    public String getUnloadDraftText() {
        // TextUtils.isEmpty already covers both null and "", so either yields the fixed
        // placeholder. Any other value gets the 米 suffix with no numeric check, e.g. "6.5" becomes
        // "6.5米".
        if (unloadDraft != null && !TextUtils.isEmpty(unloadDraft)) {
            return unloadDraft + "米";
        } else {
            return "暂无信息";
        }
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getIsPreparePay() {
        return isPreparePay == null ? "" : isPreparePay;
    }

    public String getUnloadFreight() {
        return unloadFreight;
    }

    public void setServerFrozen(String serverFrozen) {
        this.serverFrozen = serverFrozen;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public String getUnloadLatitude() {
        return unloadLatitude;
    }

    public void setServerMoney(String serverMoney) {
        this.serverMoney = serverMoney;
    }

    public String getIsPush() {
        return isPush;
    }

    public String getUnloadLongitude() {
        return unloadLongitude;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public String getIsTon() {
        return isTon;
    }

    public String getUnloadPhone() {
        return unloadPhone;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getLoadaddressShort() {
        return loadAddressShort;
    }

    public void setAutoUpdate(String autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getLoadContact() {
        return loadContact;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getLoadCy() {
        return loadCy;
    }

    public void setCarrierCompnayName(String carrierCompnayName) {
        this.carrierCompnayName = carrierCompnayName;
    }

    public void setSourceModel(String sourceModel) {
        this.sourceModel = sourceModel;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getLoadDraftText() {
        // Same rule as getUnloadDraftText, applied to loadDraft.
        if (loadDraft != null && !TextUtils.isEmpty(loadDraft)) {
            return loadDraft + "米";
        } else {
            return "暂无信息";
        }
    }

    public void setContainerCompany(String containerCompany) {
        this.containerCompany = containerCompany;
    }

    public void setSourceState(String sourceState) {
        this.sourceState = sourceState;
    }

    public String getLoadFreight() {
        return loadFreight;
    }

    public void setContainerCount(String containerCount) {
        this.containerCount = containerCount;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getLoadLatitude() {
        return loadLatitude;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public void setStartLoc(String startLoc) {
        this.startLoc = startLoc;
    }

    public String getLoadLongitude() {
        return loadLongitude;
    }

    public void setContainerSeal(String containerSeal) {
        this.containerSeal = containerSeal;
    }

    public void setSurplusSize(String surplusSize) {
        this.surplusSize = surplusSize;
    }

    public String getLoadPhone() {
        return loadPhone;
    }

    public void setContainerSize(String containerSize) {
        this.containerSize = containerSize;
    }

    public void setToleranceDays(String toleranceDays) {
        this.toleranceDays = toleranceDays;
    }

    /**
     * Loading date as "M月d日", followed by "+N天" when the tolerance days are positive.
     */
    public String getLoadingDateText() {
        // Built in two independent stages, date then tolerance, each in its own try, so a failure
        // in one does not stop the other.
        String date = "";
        // DateFormat.parse reads from the start of the text and ignores anything left over, so a
        // value that begins with yyyy-MM-dd parses even if a time follows it.
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // A null or unparseable loadingDate throws here and the exception is swallowed. date
            // then stays empty, so only the tolerance part, if any, is returned.
            Date d = fmt.parse(getLoadingDate());
            // getMonth is zero-based, hence the +1, and getDate is the day of month. Month index 2
            // and day 5 give "3月5日", with no leading zeros.
            date = String.format("%1$s月%2$s日", d.getMonth() + 1, d.getDate());
        } catch (Exception e) {

        }
        // A null or empty tolerance skips parsing altogether.
        if (!TextUtils.isEmpty(getToleranceDays())) {
            try {
                // Integer.valueOf throws on text such as "1.5" or " 2"; that is caught and nothing
                // is added. Zero and negative values add nothing either. The original string is
                // appended, not the parsed number, so "02" gives "+02天", and a full result looks
                // like "3月5日+2天".
                if (Integer.valueOf(getToleranceDays()) > 0) {
                    date += "+" + getToleranceDays() + "天";
                }
            } catch (Exception e) {

            }
        }

        return date;
    }

    public void setCreatorMobile(String creatorMobile) {
        this.creatorMobile = creatorMobile;
    }

    public void setTolerate(String tolerate) {
        this.tolerate = tolerate;
    }

    public String getLoadType() {
        return loadType;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setToleratePercentage(String toleratePercentage) {
        this.toleratePercentage = toleratePercentage;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setDangerous(String dangerous) {
        this.dangerous = dangerous;
    }

    public void setToleratePrice(String toleratePrice) {
        this.toleratePrice = toleratePrice;
    }

    public String getMerchant() {
        return merchant;
    }

    public void setDeadWeightEnd(String deadWeightEnd) {
        this.deadWeightEnd = deadWeightEnd;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setDeadWeightStart(String deadWeightStart) {
        this.deadWeightStart = deadWeightStart;
    }

    public void setTransitCount(String transitCount) {
        this.transitCount = transitCount;
    }

    public String getNeedCount() {
        return needCount;
    }

    public void setDispatch(String dispatch) {
        this.dispatch = dispatch;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPendingCount() {
        return pendingCount;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setUnloadaddressShort(String unloadAddressShort) {
        this.unloadAddressShort = unloadAddressShort;
    }

    public String getPhoneContact() {
        return phoneContact;
    }

    public void setEndLoc(String endLoc) {
        this.endLoc = endLoc;
    }

    public void setUnloadContact(String unloadContact) {
        this.unloadContact = unloadContact;
    }

    public String getPrice() {
        return price;
    }

    public void setFinishCount(String finishCount) {
        this.finishCount = finishCount;
    }

    public void setUnloadCy(String unloadCy) {
        this.unloadCy = unloadCy;
    }

    public String getReceiveState() {
        return receiveState;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setUnloadDraft(String unloadDraft) {
        this.unloadDraft = unloadDraft;
    }

    public String getRemark() {
        return remark;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public void setUnloadFreight(String unloadFreight) {
        this.unloadFreight = unloadFreight;
    }

    public void setHasRule(String hasRule) {
        this.hasRule = hasRule;
    }

    public void setUnloadLatitude(String unloadLatitude) {
        this.unloadLatitude = unloadLatitude;
    }

    /**
     * Returns "0" until set, because of the constructor default. setRound(null) makes it return
     * null.
     */
    public String getRound() {
        return round;
    }

    public void setHasServer(String hasServer) {
        this.hasServer = hasServer;
    }

    public void setUnloadLongitude(String unloadLongitude) {
        this.unloadLongitude = unloadLongitude;
    }

    public String getServerFrozen() {
        return serverFrozen == null ? "" : serverFrozen;
    }

    public void setInfoFrozen(String infoFrozen) {
        this.infoFrozen = infoFrozen;
    }

    public void setUnloadPhone(String unloadPhone) {
        this.unloadPhone = unloadPhone;
    }

    public String getAutoUpdate() {
        return autoUpdate;
    }

    public String getServerMoney() {
        return serverMoney == null ? "" : serverMoney;
    }

    public void setInfoMoney(String infoMoney) {
        this.infoMoney = infoMoney;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getLoadCapacityText() {
        // Starts from shipType, or from empty text when shipType is null, then appends the range
        // pieces. Example: shipType "A", deadWeightStart "100" and deadWeightEnd "500" give "A
        // 100 ~ 500吨".
        String loadCapacityText = getShipType() == null ? "" : getShipType();
        // Set only when a start value was written, so the " ~ " joiner appears only when both
        // bounds are present.
        boolean needwave = false;
        if (!TextUtils.isEmpty(getDeadWeightStart())) {
            loadCapacityText += "  " + getDeadWeightStart();
            needwave = true;
        }
        if (!TextUtils.isEmpty(getDeadWeightEnd())) {
            if (needwave) {
                loadCapacityText += " ~ ";
            }
            // The 吨 unit follows only the end value. With only a start the text ends at the
            // number, as in "A  100". With only an end there is no spacing, as in "A500吨".
            loadCapacityText += getDeadWeightEnd() + "吨";
        }

        return loadCapacityText;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
    }

    public String getCarrierCompnayName() {
        return carrierCompnayName;
    }

    public String getShipType() {
        return shipType;
    }

    public void setIsPreparePay(String isPreparePay) {
        this.isPreparePay = isPreparePay;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public String getSize() {
        return size;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getContainerCompany() {
        return containerCompany;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getContainerCount() {
        return containerCount;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setIsTon(String isTon) {
        this.isTon = isTon;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public String getSourceModel() {
        return sourceModel;
    }

    public void setLoadaddressShort(String loadAddressShort) {
        this.loadAddressShort = loadAddressShort;
    }

    public String getContainerSeal() {
        return containerSeal;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setLoadContact(String loadContact) {
        this.loadContact = loadContact;
    }

    public String getContainerSize() {
        return containerSize;
    }

    public String getSourceState() {
        return sourceState;
    }

    public void setLoadCy(String loadCy) {
        this.loadCy = loadCy;
    }

    public String getCreatorMobile() {
        return creatorMobile;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setLoadDraft(String loadDraft) {
        this.loadDraft = loadDraft;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public String getStartLoc() {
        return startLoc;
    }

    public void setLoadFreight(String loadFreight) {
        this.loadFreight = loadFreight;
    }

    public String getDangerous() {
        return dangerous;
    }

    public String getSurplusSize() {
        return surplusSize;
    }

    public void setLoadLatitude(String loadLatitude) {
        this.loadLatitude = loadLatitude;
    }

    public String getDeadWeightEnd() {
        return deadWeightEnd;
    }

    public String getToleranceDays() {
        return toleranceDays;
    }

    public void setLoadLongitude(String loadLongitude) {
        this.loadLongitude = loadLongitude;
    }

    public String getDeadWeightStart() {
        return deadWeightStart;
    }

    public void setLoadPhone(String loadPhone) {
        this.loadPhone = loadPhone;
    }

    public String getDispatch() {
        return dispatch;
    }

    public String getTolerate() {
        return tolerate;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public String getEndCity() {
        return endCity;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getEndLoc() {
        return endLoc;
    }

    /**
     * Empty text unless set, from the constructor default; getTolerate and getToleratePrice behave
     * the same way.
     */
    public String getToleratePercentage() {
        return toleratePercentage;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public String getFinishCount() {
        return finishCount;
    }

    public String getToleratePrice() {
        return toleratePrice;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public String getFreight() {
        return freight;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setNeedCount(String needCount) {
        this.needCount = needCount;
    }

    public String getFreightType() {
        return freightType;
    }

    public String getTransitCount() {
        return transitCount;
    }

    public void setPendingCount(String pendingCount) {
        this.pendingCount = pendingCount;
    }

    public String getHasRule() {
        return hasRule;
    }

    public String getUnitName() {
        // Both a real null and the literal text "null", in any letter case, give an empty label,
        // so no unit is shown.
        if (unit == null || "null".equalsIgnoreCase(unit)) {
            return "";
        } else {
            // Codes "1" to "5" map to the fixed labels below. For these digits equalsIgnoreCase
            // behaves exactly like equals.
            if ("1".equalsIgnoreCase(unit)) {
                return "吨";

            } else if ("2".equalsIgnoreCase(unit)) {
                return "米";

            } else if ("3".equalsIgnoreCase(unit)) {
                return "方";

            } else if ("4".equalsIgnoreCase(unit)) {
                return "柜";

            } else if ("5".equalsIgnoreCase(unit)) {
                return "件";
            } else {
                // Any other value, including an empty string, is returned unchanged, so a non-code
                // value is shown as it was stored.
                return unit;
            }
        }
    }

    public void setPhoneContact(String phoneContact) {
        this.phoneContact = phoneContact;
    }
}
