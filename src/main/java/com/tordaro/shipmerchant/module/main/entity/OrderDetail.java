/*
 * Holds the full detail of one shipping order as flat string fields covering cargo, ship or
 * vehicle, loading and unloading parties, freight, oil bill, insurance and payment amounts, with
 * getters and setters. Values are stored as raw text with no validation. Apart from a few getters
 * that turn null into "", the only logic is in three display helpers. getShipDescription joins the
 * ship type and the deadweight range, getLoadDateText turns loadingDate plus toleranceDays into a
 * month/day label, and getUnitName maps the unit code to a unit word. Several fields are public,
 * so outside code can write them directly and bypass the setters.
 */
package com.tordaro.shipmerchant.module.main.entity;

import android.text.TextUtils;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 货单详情
 */

public class OrderDetail extends Commonbase implements Serializable {

    private String code;//编码
    private String waybillSize; //运单尺寸
    private String containerSize; //集装箱尺寸
    /**
     * Kept apart from trueTotalFreightAndDispath; nothing in this class adds this and trueDispath
     * together.
     */
    private String trueFreight; //实际运费
    private String trueDispath; //实际配载费
    private String oilCost; //油单费用
    private String oilApplyCost; //申请油单费用
    /**
     * Public and preset to "", so this and the next two fields read as empty text rather than null
     * until a setter or a direct assignment stores another value, which may itself be null.
     */
    public String toleratePercentage = ""; //运费坏货比
    public String tolerate = ""; //运价吨差
    public String toleratePrice = ""; //坏货扣价
    /**
     * Public like mmsi, isTon, bizBankId, the insurance fields, merchantHasComment and
     * totalOrderAmount, so code outside can assign it without going through its setter.
     */
    public String suranceGoodSize; //保险吨数
    private String containerCompany;// 集装箱公司
    public String mmsi;// 船舶mmsi
    private String unloadContact;// 卸货联系人
    private String distributeShipName;// 配载船舶
    private String startLoc; //装货地址
    private String isChangeUnload; //是否变更卸货信息
    private String endCity; //卸货城市
    private String sourceType; //货源类型
    /**
     * Unlike serverActual and infoActual, its getter passes null through unchanged.
     */
    private String freightActual; //运费实际支付
    private String freezePremium; //冻结保费
    private String driverId; //司机id
    private String captainName; //船长姓名
    private String newUnloadPhone; //新卸货联系电话
    private String isPreparePay; //是否开启业务预付
    private String freightType; //运费类型
    private String waybillClassify; //货物分类
    private String amount; //金额
    private String unloadWeight; //卸货重量
    private String isSync; //是否同步
    private String newUnloadContact; //新卸货联系人
    private String platformFreightPre;//平台预付运费
    private String loadType; //装货类型
    private String roleNum; //船员安排情况
    public String isTon; //是否计费吨
    private String merFinalPayment;// 商户最终付款
    private String isMonthly; //是否为月结
    private String hasRule; // 有无规则
    private String orderState; // 订单状态
    private String orderNo; //订单编号
    private String orderId; //订单id
    private String price;//价格
    private String typeDepth; //船舶吃水
    public String bizBankId;
    /**
     * This field and serverFrozen have getters that return "" for null; the field itself stays
     * null.
     */
    private String infoFrozen;// 信息费冻结金额
    private String serverFrozen;// 服务费冻结金额
    private String driverPhone; //司机电话
    private String shipLength; //船舶长度
    /**
     * getLoadDateText parses this as yyyy-MM-dd. A value it cannot parse leaves the date part of
     * that label empty instead of failing.
     */
    private String loadingDate; //装货日期
    private String freight; //运费
    private String shipName; //船舶名称
    private String preparePayTaxTotal; //业务预付总表费
    private String loadWeight; //装载重量
    private String carNo; //车号
    public String merchantHasComment; //商户是否评价
    private String oilBill; //油单
    private String loadContact; //装货联系人
    private String loadPhone; //装货联系电话
    private String oilBillBackstage; //后台实际油单费用
    private String merCancelState; //商户取消订单状态
    private String carLength;//车长
    /**
     * getShipDescription builds the ship label from this field together with deadWeightStart and
     * deadWeightEnd.
     */
    private String shipType; //船舶类型
    private String draft; //吃水
    private String carrierCompnayName; //承运公司名称
    private String driverHeadUrl;//司机头像
    public String insuranceId; //投保唯一标识
    private String shipId; //船舶id
    private String preparePayTax; //业务预付金额或者百分比
    /**
     * getLoadDateText reads this as decimal integer text. Only values above zero add a "+N天"
     * suffix to the label.
     */
    private String toleranceDays; // 容差天数
    private String newFreightFrozen;
    private String containerSeal; //集装箱铅封号
    private String signDispath;
    private String driverName; //司机名字
    private String loadLatitude;
    private String deadWeightEnd; //终止载重吨
    public String insuranceGoodSize;
    /**
     * Filled only by its setter or by direct assignment. It is not derived here from trueFreight
     * and trueDispath, so it can disagree with them.
     */
    public String trueTotalFreightAndDispath;    // 实际运费 + 实际配载费
    private String deadWeightStart; //起始载重吨
    private String dangerous; //有无危险品

    private String hasServer; // 有无服务
    public String isBuyInsurance; //是否购买保险
    public String insuranceState; //保险状态

    /**
     * getUnitName turns these codes into unit words and returns any other value unchanged.
     */
    private String unit; //单位，1为吨，2为米，3为方，4为柜，5为件

    private String serverActual; //服务费实际支付

    private String lossAmount;

    private String preparePay; //业务预付金额

    public String bizBankName;

    private String carType;
    private String containerCount;
    private String containerNo;
    private String deadWeight;
    private String driverCancelState;
    private String endLoc;
    private String infoActual;
    public String insurancePercentage;
    public String insuranceSize;
    private String loadLongitude;
    private String loadState;
    private String newEndLoc;
    private String newUnloadAddress;
    private String realPayPremium;
    private String remark;
    private String shipWidth;
    private String sourceModel;
    private String startCity;
    public String totalOrderAmount;
    private String unloadLatitude;
    private String unloadLongitude;
    private String unloadPhone;
    /**
     * Preset to the text "0", not a number; getRound returns whatever is stored, including null
     * after setRound(null).
     */
    public String round = "0";
    private String payType; //支付方式，1为积分


    public String getDriverHeadUrl() {
        return driverHeadUrl;
    }

    public String getOilState() {
        return oilState;
    }

    private String oilState;//油单状态

    public void setCode(String code) {
        this.code = code;
    }

    public void setNewFreightFrozen(String newFreightFrozen) {
        this.newFreightFrozen = newFreightFrozen;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getOrderId() {
        // Returns "" for null, so the id can be compared or concatenated without a null check.
        // Most other getters here pass null through.
        if (orderId == null) return "";
        return orderId;
    }

    public void setContainerCompany(String containerCompany) {
        this.containerCompany = containerCompany;
    }

    public void setNewUnloadAddress(String newUnloadAddress) {
        this.newUnloadAddress = newUnloadAddress;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setContainerCount(String containerCount) {
        this.containerCount = containerCount;
    }

    public void setNewUnloadContact(String newUnloadContact) {
        this.newUnloadContact = newUnloadContact;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    public void setNewUnloadPhone(String newUnloadPhone) {
        this.newUnloadPhone = newUnloadPhone;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getPlatformFreightPre() {
        return platformFreightPre;
    }

    public void setContainerSeal(String containerSeal) {
        this.containerSeal = containerSeal;
    }

    public void setOilApplyCost(String oilApplyCost) {
        this.oilApplyCost = oilApplyCost;
    }

    public String getEndLoc() {
        return endLoc;
    }

    public String getPreparePay() {
        // Null becomes "" here, while getPreparePayTax and getPreparePayTaxTotal return the stored
        // value as is, null included.
        if (preparePay == null) return "";
        return preparePay;
    }

    public void setContainerSize(String containerSize) {
        this.containerSize = containerSize;
    }

    public void setOilBill(String oilBill) {
        this.oilBill = oilBill;
    }

    public String getFreezePremium() {
        return freezePremium;
    }

    public String getPreparePayTax() {
        return preparePayTax;
    }

    public void setDangerous(String dangerous) {
        this.dangerous = dangerous;
    }

    public void setOilBillBackstage(String oilBillBackstage) {
        this.oilBillBackstage = oilBillBackstage;
    }

    public String getFreight() {
        return freight;
    }

    public String getPreparePayTaxTotal() {
        return preparePayTaxTotal;
    }

    public void setDeadWeight(String deadWeight) {
        this.deadWeight = deadWeight;
    }

    public void setOilCost(String oilCost) {
        this.oilCost = oilCost;
    }

    public String getFreightActual() {
        return freightActual;
    }

    public String getPrice() {
        return price;
    }

    public void setDeadWeightEnd(String deadWeightEnd) {
        this.deadWeightEnd = deadWeightEnd;
    }

    public void setOilState(String oilState) {
        this.oilState = oilState;
    }

    public String getFreightType() {
        return freightType;
    }

    public String getRealPayPremium() {
        return realPayPremium;
    }

    public void setDeadWeightStart(String deadWeightStart) {
        this.deadWeightStart = deadWeightStart;
    }

    /**
     * Storing null is accepted; getOrderId will then report "".
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getHasRule() {
        return hasRule;
    }

    public String getRemark() {
        return remark;
    }

    public void setDistributeShipName(String distributeShipName) {
        this.distributeShipName = distributeShipName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRoleNum() {
        return roleNum;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getHasServer() {
        return hasServer;
    }

    public String getRound() {
        return round;
    }

    public void setDriverCancelState(String driverCancelState) {
        this.driverCancelState = driverCancelState;
    }

    public void setPlatformFreightPre(String platformFreightPre) {
        this.platformFreightPre = platformFreightPre;
    }

    public String getInfoActual() {
        // Follows the same null-to-"" rule as getServerActual, getInfoFrozen and getServerFrozen,
        // so these actual and frozen amounts are never null when read through their getters.
        if (infoActual == null) return "";
        return infoActual;
    }

    public String getServerActual() {
        // Null reads as ""; setServerActual(null) still stores null in the field.
        if (serverActual == null) return "";
        return serverActual;
    }

    public void setDriverHeadUrl(String driverHeadUrl) {
        this.driverHeadUrl = driverHeadUrl;
    }

    public void setPreparePay(String preparePay) {
        this.preparePay = preparePay;
    }

    public String getInfoFrozen() {
        // Null reads as "", so the result can be passed straight into text or number checks.
        if (infoFrozen == null) return "";
        return infoFrozen;
    }

    public String getServerFrozen() {
        // Null reads as ""; the stored field is left untouched.
        if (serverFrozen == null) return "";
        return serverFrozen;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setPreparePayTax(String preparePayTax) {
        this.preparePayTax = preparePayTax;
    }

    public String getInsuranceGoodSize() {
        return insuranceGoodSize;
    }

    public String getShipId() {
        return shipId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setPreparePayTaxTotal(String preparePayTaxTotal) {
        this.preparePayTaxTotal = preparePayTaxTotal;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getShipLength() {
        return shipLength;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInsurancePercentage() {
        return insurancePercentage;
    }

    public String getShipName() {
        return shipName;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setRealPayPremium(String realPayPremium) {
        this.realPayPremium = realPayPremium;
    }

    public String getInsuranceSize() {
        return insuranceSize;
    }

    /**
     * Builds the ship label from type and deadweight range. Example: type T, start 1000, end 2000
     * gives "T  1000 ~ 2000吨". With only an end it gives "T2000吨". With only a start it gives "T
     * 1000" with no 吨. With neither, the ship type is returned as it is, or "" when null.
     */
    public String getShipDescription() {
        // Starting from "" instead of a null type keeps the text "null" out of the label.
        String text = getShipType() == null ? "" : getShipType(); //类型

        // flag records that a start value was written, so the " ~ " separator is added only when
        // both ends are present.
        boolean flag = false;
        // TextUtils.isEmpty treats null and "" alike, so an empty start is skipped just like a
        // missing one.
        if (!TextUtils.isEmpty(getDeadWeightStart())) {
            text = text + "  " + getDeadWeightStart();
            flag = true;
        }

        // The 吨 suffix is attached only together with the end value, which is why a label with
        // only a start carries no unit.
        if (!TextUtils.isEmpty(getDeadWeightEnd())) {
            if (flag) {
                text = text + " ~ ";
            }

            text = text + getDeadWeightEnd() + "吨";
        }

        return text;
    }

    public void setEndLoc(String endLoc) {
        this.endLoc = endLoc;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInsuranceState() {
        return insuranceState;
    }

    public String getShipType() {
        return shipType;
    }

    public void setFreezePremium(String freezePremium) {
        this.freezePremium = freezePremium;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public String getIsBuyInsurance() {
        return isBuyInsurance;
    }

    public String getShipWidth() {
        return shipWidth;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    /**
     * Accepts null, which replaces the "0" default for later getRound calls.
     */
    public void setRound(String round) {
        this.round = round;
    }

    public String getIsChangeUnload() {
        return isChangeUnload;
    }

    public String getSignDispath() {
        return signDispath;
    }

    public void setFreightActual(String freightActual) {
        this.freightActual = freightActual;
    }

    public void setServerActual(String serverActual) {
        this.serverActual = serverActual;
    }

    public String getIsMonthly() {
        return isMonthly;
    }

    public String getSourceModel() {
        return sourceModel;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public void setServerFrozen(String serverFrozen) {
        this.serverFrozen = serverFrozen;
    }

    public String getIsPreparePay() {
        // Null reads as "", so callers can call equals or isEmpty on the result directly; the
        // stored field stays null.
        if (isPreparePay == null) return "";
        return isPreparePay;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setHasRule(String hasRule) {
        this.hasRule = hasRule;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public String getIsSync() {
        return isSync;
    }

    public String getStartCity() {
        return startCity;
    }

    public void setHasServer(String hasServer) {
        this.hasServer = hasServer;
    }

    public void setShipLength(String shipLength) {
        this.shipLength = shipLength;
    }

    public String getIsTon() {
        return isTon;
    }

    public String getStartLoc() {
        return startLoc;
    }

    public void setInfoActual(String infoActual) {
        this.infoActual = infoActual;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getLoadContact() {
        return loadContact;
    }

    public String getSuranceGoodSize() {
        return suranceGoodSize;
    }

    public void setInfoFrozen(String infoFrozen) {
        this.infoFrozen = infoFrozen;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public String getLoadLatitude() {
        return loadLatitude;
    }

    public String getToleranceDays() {
        return toleranceDays;
    }

    public void setInsuranceGoodSize(String insuranceGoodSize) {
        this.insuranceGoodSize = insuranceGoodSize;
    }

    public void setShipWidth(String shipWidth) {
        this.shipWidth = shipWidth;
    }

    public String getTolerate() {
        return tolerate;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setSignDispath(String signDispath) {
        this.signDispath = signDispath;
    }

    public String getLoadLongitude() {
        return loadLongitude;
    }

    public String getToleratePercentage() {
        return toleratePercentage;
    }

    public void setInsurancePercentage(String insurancePercentage) {
        this.insurancePercentage = insurancePercentage;
    }

    public void setSourceModel(String sourceModel) {
        this.sourceModel = sourceModel;
    }

    public String getLoadPhone() {
        return loadPhone;
    }

    public String getToleratePrice() {
        return toleratePrice;
    }

    public void setInsuranceSize(String insuranceSize) {
        this.insuranceSize = insuranceSize;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getAmount() {
        return amount;
    }

    public String getLoadState() {
        return loadState;
    }

    public String getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public void setInsuranceState(String insuranceState) {
        this.insuranceState = insuranceState;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public String getBizBankId() {
        return bizBankId;
    }

    public String getLoadDateText() {
        String text = "";
        // A new formatter on each call means no instance is shared between threads;
        // SimpleDateFormat keeps mutable state while parsing.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Null or unparseable text makes parse throw, and the empty catch below leaves text as
            // "". parse(String) needs only a leading match, so a time part after the day is
            // ignored.
            Date date = format.parse(getLoadingDate());
            // Date.getMonth is zero-based, hence the +1. A value with month part 03 and day part
            // 05 gives "3月5日", with no leading zeros because the numbers are formatted as
            // integers.
            text = String.format("%1$s月%2$s日", date.getMonth() + 1, date.getDate());
        } catch (Exception ex) {
        }

        // This check runs even when the date part failed, so the label can be the suffix alone,
        // e.g. "+2天".
        if (!TextUtils.isEmpty(getToleranceDays())) {
            try {
                // Integer.valueOf throws NumberFormatException for text such as "1.5" or " 2". The
                // catch swallows it and nothing is appended.
                Integer days = Integer.valueOf(getToleranceDays());
                if (days > 0) {
                    // The original text is appended, not the parsed number, so "02" gives "+02天";
                    // "0" or a negative value adds nothing.
                    text += "+" + getToleranceDays() + "天";
                }
            } catch (Exception ex) {

            }

        }
        // The result is month/day with suffix, month/day alone, the suffix alone, or "" when
        // neither part applies.
        return text;
    }

    public String getTrueDispath() {
        return trueDispath;
    }

    public void setIsBuyInsurance(String isBuyInsurance) {
        this.isBuyInsurance = isBuyInsurance;
    }

    public void setStartLoc(String startLoc) {
        this.startLoc = startLoc;
    }

    public String getBizBankName() {
        return bizBankName;
    }

    public String getLoadType() {
        return loadType;
    }

    public String getTrueFreight() {
        return trueFreight;
    }

    public void setIsChangeUnload(String isChangeUnload) {
        this.isChangeUnload = isChangeUnload;
    }

    public void setSuranceGoodSize(String suranceGoodSize) {
        this.suranceGoodSize = suranceGoodSize;
    }

    public String getCaptainName() {
        return captainName;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public String getTrueTotalFreightAndDispath() {
        return trueTotalFreightAndDispath;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
    }

    /**
     * Not validated here; text that is not an integer is skipped without error by getLoadDateText.
     */
    public void setToleranceDays(String toleranceDays) {
        this.toleranceDays = toleranceDays;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public String getTypeDepth() {
        return typeDepth;
    }

    public void setIsPreparePay(String isPreparePay) {
        this.isPreparePay = isPreparePay;
    }

    public void setTolerate(String tolerate) {
        this.tolerate = tolerate;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getLossAmount() {
        return lossAmount;
    }

    public String getUnitName() {
        // Both a null field and the literal text "null", in any letter case, give "". Codes 1 to 5
        // map to 吨, 米, 方, 柜 and 件. For digits, equalsIgnoreCase behaves like equals.
        if (unit == null || "null".equalsIgnoreCase(unit))
            return "";
        else if ("1".equalsIgnoreCase(unit))
            return "吨";
        else if ("2".equalsIgnoreCase(unit))
            return "米";
        else if ("3".equalsIgnoreCase(unit))
            return "方";
        else if ("4".equalsIgnoreCase(unit))
            return "柜";
        else if ("5".equalsIgnoreCase(unit))
            return "件";

        // Any other value, e.g. "6" or text that already names a unit, comes back unchanged.
        return unit;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }

    public void setToleratePercentage(String toleratePercentage) {
        this.toleratePercentage = toleratePercentage;
    }

    public String getCarType() {
        return carType;
    }

    public String getMerCancelState() {
        return merCancelState;
    }

    public String getUnloadContact() {
        return unloadContact;
    }

    public void setIsTon(String isTon) {
        this.isTon = isTon;
    }

    public void setToleratePrice(String toleratePrice) {
        this.toleratePrice = toleratePrice;
    }

    public String getCarrierCompnayName() {
        return carrierCompnayName;
    }

    public String getMerFinalPayment() {
        return merFinalPayment;
    }

    public String getUnloadLatitude() {
        return unloadLatitude;
    }

    public void setLoadContact(String loadContact) {
        this.loadContact = loadContact;
    }

    public void setTotalOrderAmount(String totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public String getCode() {
        return code;
    }

    public String getMerchantHasComment() {
        return merchantHasComment;
    }

    public String getUnloadLongitude() {
        return unloadLongitude;
    }

    public void setLoadLatitude(String loadLatitude) {
        this.loadLatitude = loadLatitude;
    }

    public void setTrueDispath(String trueDispath) {
        this.trueDispath = trueDispath;
    }

    public String getContainerCompany() {
        return containerCompany;
    }

    public String getMmsi() {
        return mmsi;
    }

    public String getUnloadPhone() {
        return unloadPhone;
    }

    public void setLoadLongitude(String loadLongitude) {
        this.loadLongitude = loadLongitude;
    }

    public void setTrueFreight(String trueFreight) {
        this.trueFreight = trueFreight;
    }

    public String getContainerCount() {
        return containerCount;
    }

    public String getNewEndLoc() {
        return newEndLoc;
    }

    public String getUnloadWeight() {
        return unloadWeight;
    }

    public void setLoadPhone(String loadPhone) {
        this.loadPhone = loadPhone;
    }

    /**
     * Setting trueFreight or trueDispath does not update this total, so a caller who changes
     * either part has to set this too if the values should agree.
     */
    public void setTrueTotalFreightAndDispath(String trueTotalFreightAndDispath) {
        this.trueTotalFreightAndDispath = trueTotalFreightAndDispath;
    }

    public String getContainerNo() {
        return containerNo;
    }

    public String getNewFreightFrozen() {
        return newFreightFrozen;
    }

    public String getWaybillClassify() {
        return waybillClassify;
    }

    public void setLoadState(String loadState) {
        this.loadState = loadState;
    }

    public void setTypeDepth(String typeDepth) {
        this.typeDepth = typeDepth;
    }

    public String getContainerSeal() {
        return containerSeal;
    }

    public String getNewUnloadAddress() {
        return newUnloadAddress;
    }

    public String getWaybillSize() {
        return waybillSize;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    /**
     * Stores the raw code; translation to a unit word happens only when getUnitName is read.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getContainerSize() {
        return containerSize;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setUnloadContact(String unloadContact) {
        this.unloadContact = unloadContact;
    }

    public String getDangerous() {
        return dangerous;
    }

    public String getNewUnloadContact() {
        return newUnloadContact;
    }

    public void setBizBankId(String bizBankId) {
        this.bizBankId = bizBankId;
    }

    /**
     * No format check here; a bad value shows up only as an empty date part in getLoadDateText.
     */
    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public void setUnloadLatitude(String unloadLatitude) {
        this.unloadLatitude = unloadLatitude;
    }

    public String getDeadWeight() {
        return deadWeight;
    }

    public void setBizBankName(String bizBankName) {
        this.bizBankName = bizBankName;
    }

    public void setLossAmount(String lossAmount) {
        this.lossAmount = lossAmount;
    }

    public void setUnloadLongitude(String unloadLongitude) {
        this.unloadLongitude = unloadLongitude;
    }

    public String getDeadWeightEnd() {
        return deadWeightEnd;
    }

    public String getNewUnloadPhone() {
        return newUnloadPhone;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public void setMerCancelState(String merCancelState) {
        this.merCancelState = merCancelState;
    }

    public void setUnloadPhone(String unloadPhone) {
        this.unloadPhone = unloadPhone;
    }

    public String getDeadWeightStart() {
        return deadWeightStart;
    }

    public String getOilApplyCost() {
        return oilApplyCost;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setMerFinalPayment(String merFinalPayment) {
        this.merFinalPayment = merFinalPayment;
    }

    public void setUnloadWeight(String unloadWeight) {
        this.unloadWeight = unloadWeight;
    }

    public String getDistributeShipName() {
        return distributeShipName;
    }

    public String getOilBill() {
        return oilBill;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setMerchantHasComment(String merchantHasComment) {
        this.merchantHasComment = merchantHasComment;
    }

    public void setWaybillClassify(String waybillClassify) {
        this.waybillClassify = waybillClassify;
    }

    public String getDraft() {
        return draft;
    }

    public String getOilBillBackstage() {
        return oilBillBackstage;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public void setWaybillSize(String waybillSize) {
        this.waybillSize = waybillSize;
    }

    public String getDriverCancelState() {
        return driverCancelState;
    }

    public String getOilCost() {
        return oilCost;
    }

    public void setCarrierCompnayName(String carrierCompnayName) {
        this.carrierCompnayName = carrierCompnayName;
    }

    public void setNewEndLoc(String newEndLoc) {
        this.newEndLoc = newEndLoc;
    }

    /**
     * Returned raw; the code is not mapped to a name, unlike unit in getUnitName.
     */
    public String getPayType() {
        return payType;
    }
}
