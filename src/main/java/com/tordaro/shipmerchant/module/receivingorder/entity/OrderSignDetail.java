/*
 * Holds the details of one order for signing: route and contacts, cargo, ship, driver and vehicle,
 * insurance, bank, payment, container and road-loss fields, all as strings. Most accessors read or
 * write a field unchanged. Four getters reshape values on the way out: getIsPreparePay and
 * getPreparePay turn null into an empty string, getCarLength blanks null or the text "null" and
 * rewrites the no-limit marker, and getUnit turns codes 1 to 5 into unit words. Some fields are
 * public and also have accessors, so a value can be changed either way, and both paths reach the
 * same field.
 */
package com.tordaro.shipmerchant.module.receivingorder.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * Serializable lets the whole object go through Java serialization, for example in a Bundle; every
 * field declared here is a String.
 */
public class OrderSignDetail extends Commonbase implements Serializable {
    private String code;//订单号
    private String endCity;//终点城市
    private String endLoc;//终点
    private String freight;//订单金额
    private String startCity;//起点城市
    private String startLoc;//起点
    private String unloadContact;//卸货人姓名
    private String unloadPhone;//卸货人电话
    private String shipId;// 船ID
    private String shipLinkId;// 经纪人ID
    /**
     * Public fields sit beside private ones that have accessors; writing a public field directly
     * skips its setter, though the setters here do nothing extra anyway.
     */
    public String shipName;// 船名
    public String shipType;// 吨级ID
    /**
     * Read through getPreparePay, which never returns null.
     */
    private String preparePay;//预付款比例
    private String isMonthly;//是否月结1是，2否
    private String freightType;//运费类型 1标准 2调价 3不开票
    private String sourceType;// 1 自营 0 物流
    /**
     * Read through getIsPreparePay, which maps null to an empty string, so callers can compare the
     * result without a separate null test.
     */
    private String isPreparePay;//不预付标记
    private String merCancelState;//是否可以取消 1是，0否
    private String loadingDate;//截货期限
    private String distributeShipName;

    /**
     * Raw value; getCarLength returns a display form rather than this field as stored.
     */
    private String carLength;//船长
    private String dangerous;//是否危险品 1是， 0否
    private String amount;//货量
    private String loadContact;//装货人姓名
    /**
     * Holds a code or text as received; getUnit converts it for display.
     */
    private String unit;//单位
    private String hasRule;//是否符合回单规则


    private String carNo;//车牌号

    private String captainName;//船长姓名
    private String driverCancelState;//是否提交过司机撤单申请
    private String driverHeadUrl;//司机头像
    private String driverId;//司机ID
    private String driverName;//司机姓名
    private String driverPhone;//司机电话号码


    /**
     * The bank and insurance fields are public and also reachable through accessors further down.
     */
    public String bizBankName;//银行名称
    public String insurancePercentage;//保费百分比
    public String insuranceSize;//保费大小
    public String insuranceState;//保险状态 1有，0没有
    public String bizBankId;//银行id

    /**
     * insuranceId, insuranceSize and insurancePercentage are plain strings; no percentage
     * arithmetic is done in this class.
     */
    public String insuranceId;//保险id
    public String carrierCompnayName;//承运人公司名字

    private String orderState;//订单状态

    private String orderId;//订单ID
    public String orderNo;//结算单号

    private String containerSeal;//箱封号
    private String price;//总价/吨
    /**
     * Coordinates are kept as strings, so any numeric use needs parsing and must cope with null.
     */
    private String loadLongitude;//订单装货经度
    private String loadLatitude;//订单装货纬度
    private String loadType;//是否装船 1上传发货单才能接单 0可以立即接单
    private String loadPhone;//订单装货联系人电话
    private String unloadLatitude;//订单卸货纬度
    private String unloadLongitude;//订单卸货经度

    public String oilCost;//委托的油品
    public String roleNum;//角色
    private String containerCompany;//箱属公司
    private String containerSize;//箱型尺寸

    /**
     * Starts at "0", so getRound returns "0" when nothing has assigned it, unlike most fields,
     * which start as null.
     */
    public String round = "0";//是否有路耗

    /**
     * trueDispath and signDispath are public and also have accessors further down.
     */
    public String trueDispath;//实际派单
    public String signDispath;//签收派车
    /**
     * trueFreight is kept apart from freight; this class never derives one from the other.
     */
    public String trueFreight;

    /**
     * From here on, plain accessors return the stored value, null included, unless a getter says
     * otherwise.
     */
    public String getEndCity() {
        return endCity;
    }

    public String getEndLoc() {
        return endLoc;
    }

    public String getFreight() {
        return freight;
    }

    public String getFreightType() {
        return freightType;
    }

    public String getHasRule() {
        return hasRule;
    }

    public String getIsMonthly() {
        return isMonthly;
    }

    public String getIsPreparePay() {
        // Example: null gives "" and "1" gives "1"; only null is replaced, and an empty or any
        // other string passes through unchanged.
        return isPreparePay == null ? "" : isPreparePay;
    }

    public String getLoadContact() {
        return loadContact;
    }

    public String getLoadLatitude() {
        return loadLatitude;
    }

    public String getLoadLongitude() {
        return loadLongitude;
    }

    public String getLoadPhone() {
        return loadPhone;
    }

    public String getLoadType() {
        return loadType;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public String getMerCancelState() {
        return merCancelState;
    }

    public String getOilCost() {
        return oilCost;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPreparePay() {
        // Same rule as getIsPreparePay: null becomes "", and any other value is returned as
        // stored.
        return preparePay == null ? "" : preparePay;
    }

    public String getPrice() {
        return price;
    }

    public String getRoleNum() {
        return roleNum;
    }

    public String getRound() {
        return round;
    }

    public String getShipId() {
        return shipId;
    }

    public String getShipLinkId() {
        return shipLinkId;
    }

    public String getShipType() {
        return shipType;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getStartLoc() {
        return startLoc;
    }

    public String getUnloadLatitude() {
        return unloadLatitude;
    }

    public String getUnloadLongitude() {
        return unloadLongitude;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setEndLoc(String endLoc) {
        this.endLoc = endLoc;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setFreightType(String freightType) {
        this.freightType = freightType;
    }

    public void setHasRule(String hasRule) {
        this.hasRule = hasRule;
    }

    public void setIsMonthly(String isMonthly) {
        this.isMonthly = isMonthly;
    }

    public void setIsPreparePay(String isPreparePay) {
        this.isPreparePay = isPreparePay;
    }

    public void setLoadContact(String loadContact) {
        this.loadContact = loadContact;
    }

    public void setLoadLatitude(String loadLatitude) {
        this.loadLatitude = loadLatitude;
    }

    public void setLoadLongitude(String loadLongitude) {
        this.loadLongitude = loadLongitude;
    }

    public void setLoadPhone(String loadPhone) {
        this.loadPhone = loadPhone;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public void setMerCancelState(String merCancelState) {
        this.merCancelState = merCancelState;
    }

    public void setOilCost(String oilCost) {
        this.oilCost = oilCost;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPreparePay(String preparePay) {
        this.preparePay = preparePay;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public void setShipLinkId(String shipLinkId) {
        this.shipLinkId = shipLinkId;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setStartLoc(String startLoc) {
        this.startLoc = startLoc;
    }

    public void setUnloadLatitude(String unloadLatitude) {
        this.unloadLatitude = unloadLatitude;
    }

    public void setUnloadLongitude(String unloadLongitude) {
        this.unloadLongitude = unloadLongitude;
    }

    /**
     * containerNo is declared further down; Java resolves fields regardless of where they appear
     * in the class body.
     */
    public String getContainerNo() {
        return containerNo;
    }

    public void setContainerNo(String containerNo) {
        this.containerNo = containerNo;
    }

    private String containerNo;

    public String getInsuranceId() {
        return insuranceId;
    }

    public String getInsurancePercentage() {
        return insurancePercentage;
    }

    public String getInsuranceSize() {
        return insuranceSize;
    }

    public String getInsuranceState() {
        return insuranceState;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public void setInsurancePercentage(String insurancePercentage) {
        this.insurancePercentage = insurancePercentage;
    }

    public void setInsuranceSize(String insuranceSize) {
        this.insuranceSize = insuranceSize;
    }

    public void setInsuranceState(String insuranceState) {
        this.insuranceState = insuranceState;
    }

    /**
     * A public field that also has accessors, like shipName.
     */
    public String isTon;//是否是吨级

    public String getIsTon() {
        return isTon;
    }

    public void setIsTon(String isTon) {
        this.isTon = isTon;
    }

    public String getAmount() {
        return amount;
    }


    public String getCarNo() {
        return carNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }


    /**
     * These three start as empty strings, so their getters return "" rather than null until they
     * are assigned.
     */
    public String tolerate = "";//合理路耗
    public String toleratePercentage = "";//路耗加价

    public String toleratePrice = "";//路耗费用
    public String getTolerate() {
        return tolerate;
    }

    public String getToleratePercentage() {
        return toleratePercentage;
    }

    public String getToleratePrice() {
        return toleratePrice;
    }

    public void setTolerate(String tolerate) {
        this.tolerate = tolerate;
    }

    public void setToleratePercentage(String toleratePercentage) {
        this.toleratePercentage = toleratePercentage;
    }

    public void setToleratePrice(String toleratePrice) {
        this.toleratePrice = toleratePrice;
    }

    public String getBizBankId() {
        return bizBankId;
    }

    public void setBizBankId(String bizBankId) {
        this.bizBankId = bizBankId;
    }

    public String getCarLength() {
        // Checks run in order: null, or "null" in any letter case, gives ""; the exact text "不限"
        // gives "船长不限"; any other value is returned as is. For example, "NULL" gives "", "不限"
        // gives "船长不限" and "45" gives "45".
        return carLength == null || "null".equalsIgnoreCase(carLength) ? "" : ("不限".equals(carLength) ? "船长不限" : carLength);
    }

    public String getDangerous() {
        return dangerous;
    }

    public String getUnit() {
        // Codes are matched as strings: "1" gives "吨", "2" gives "米", "3" gives "方", "4" gives "柜"
        // and "5" gives "件". Null or "null" gives "", and anything else, such as "6" or a unit
        // already in text form, is returned unchanged. For digits, equalsIgnoreCase behaves like
        // equals.
        if (unit == null || "null".equalsIgnoreCase(unit)) return "";
        else if ("1".equalsIgnoreCase(unit)) return "吨";
        else if ("2".equalsIgnoreCase(unit)) return "米";
        else if ("3".equalsIgnoreCase(unit)) return "方";
        else if ("4".equalsIgnoreCase(unit)) return "柜";
        else if ("5".equalsIgnoreCase(unit)) return "件";
        else return unit;
    }

    /**
     * Setters store raw values; the display mapping happens only in the getters above.
     */
    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setDangerous(String dangerous) {
        this.dangerous = dangerous;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setBizBankName(String bizBankName) {
        this.bizBankName = bizBankName;
    }

    public String getBizBankName() {
        return bizBankName;
    }


    public String getDriverCancelState() {
        return driverCancelState;
    }

    public void setDriverCancelState(String driverCancelState) {
        this.driverCancelState = driverCancelState;
    }

    public String getDriverHeadUrl() {
        return driverHeadUrl;
    }

    public void setDriverHeadUrl(String driverHeadUrl) {
        this.driverHeadUrl = driverHeadUrl;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getDistributeShipName() {
        return distributeShipName;
    }

    public void setDistributeShipName(String distributeShipName) {
        this.distributeShipName = distributeShipName;
    }

    public String getCarrierCompnayName() {
        return carrierCompnayName;
    }

    public void setCarrierCompnayName(String carrierCompnayName) {
        this.carrierCompnayName = carrierCompnayName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    /**
     * Declared after its accessors; the position in the class body does not affect them.
     */
    private String carType;//车型

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getContainerSeal() {
        return containerSeal;
    }

    public void setContainerSeal(String containerSeal) {
        this.containerSeal = containerSeal;
    }

    public String getContainerCompany() {
        return containerCompany;
    }

    public void setContainerCompany(String containerCompany) {
        this.containerCompany = containerCompany;
    }

    public String getContainerSize() {
        return containerSize;
    }

    public void setContainerSize(String containerSize) {
        this.containerSize = containerSize;
    }

    public String getSignDispath() {
        return signDispath;
    }

    public String getTrueDispath() {
        return trueDispath;
    }

    public void setSignDispath(String signDispath) {
        this.signDispath = signDispath;
    }

    public void setTrueDispath(String trueDispath) {
        this.trueDispath = trueDispath;
    }

    public String getTrueFreight() {
        return trueFreight;
    }

    public void setTrueFreight(String trueFreight) {
        this.trueFreight = trueFreight;
    }

    public String getContainerCount() {
        return containerCount;
    }

    public void setContainerCount(String containerCount) {
        this.containerCount = containerCount;
    }

    /**
     * Declared after its accessors and, like the other counts, kept as a string.
     */
    private String containerCount;

    /**
     * sourceModel is a separate field from sourceType; each has its own accessors, and neither one
     * sets the other.
     */
    private String sourceModel;

    public String getSourceModel() {
        return sourceModel;
    }

    public void setSourceModel(String sourceModel) {
        this.sourceModel = sourceModel;
    }

    public String getUnloadContact() {
        return unloadContact;
    }

    public void setUnloadContact(String unloadContact) {
        this.unloadContact = unloadContact;
    }

    public String getUnloadPhone() {
        return unloadPhone;
    }

    public void setUnloadPhone(String unloadPhone) {
        this.unloadPhone = unloadPhone;
    }

    /**
     * Returns the raw code with no mapping, unlike getUnit.
     */
    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
