/*
 * Keeps a draft of an order invitation as plain strings in a Serializable bean and turns it into
 * form parameters. toMap builds a new HashMap on each call and copies in every field that is not
 * null, under the field's own name, so unset fields are left out of the request rather than sent
 * empty. toParams returns the same map as toMap. No call order is required: the setters can run in
 * any order before either conversion, and the bean holds no other state.
 */
package model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Draft of an invitation to take an order (邀请接单), filled by InviteShipToAcceptAct and
 * RecmShipToAcceptAct and posted to /sgmSeekShipApply/inviteTakeOrder.
 * toMap() / toParams() give the request parameters: every field that is set, under its own name.
 */
public class AcceptOrder implements Serializable {
    /**
     * Every field is text and goes into the parameters exactly as set; nothing here parses, trims
     * or checks a value, so a malformed price or date reaches the request unchanged.
     */
    private String id;
    private String orderId;
    private String remark;
    private String loadAddress;
    private String loadAddressId;
    private String unloadAddress;
    private String unloadAddressId;
    private String sourceIndex;
    private String sourceType;
    private String sourceDetail;
    private String carType;
    private String carTypeName;
    private String goodsSize;
    private String unit;
    private String unitFlag;
    /**
     * price and priceType are independent strings; nothing here ties one to the other, so setting
     * one without the other is sent as it stands.
     */
    private String price;
    private String priceType;
    private String addTime;
    private String loadDate;

    /**
     * Builds a fresh map on each call. For example, with only orderId "A1" and price "" set, the
     * result is {orderId=A1, price=} and holds two entries: the empty string is kept because only
     * null is filtered out.
     */
    public HashMap<String, String> toMap() {
        HashMap<String, String> map = new HashMap<>();
        put(map, "id", id);
        put(map, "orderId", orderId);
        put(map, "remark", remark);
        put(map, "loadAddress", loadAddress);
        put(map, "loadAddressId", loadAddressId);
        put(map, "unloadAddress", unloadAddress);
        put(map, "unloadAddressId", unloadAddressId);
        put(map, "sourceIndex", sourceIndex);
        put(map, "sourceType", sourceType);
        put(map, "sourceDetail", sourceDetail);
        put(map, "carType", carType);
        put(map, "carTypeName", carTypeName);
        put(map, "goodsSize", goodsSize);
        put(map, "unit", unit);
        put(map, "unitFlag", unitFlag);
        put(map, "price", price);
        put(map, "priceType", priceType);
        put(map, "addTime", addTime);
        put(map, "loadDate", loadDate);
        // The caller owns the returned map and can add to or remove from it without changing this
        // bean.
        return map;
    }

    /**
     * Delegates to toMap, so the two names always give the same parameters.
     */
    public HashMap<String, String> toParams() {
        return toMap();
    }

    /**
     * HashMap accepts null values, so without this check an unset field would appear as a key
     * mapped to null instead of being absent.
     */
    private static void put(HashMap<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * Plain accessors; setting a field back to null removes it from the next toMap result.
     */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getLoadAddress() { return loadAddress; }
    public void setLoadAddress(String loadAddress) { this.loadAddress = loadAddress; }
    public String getLoadAddressId() { return loadAddressId; }
    public void setLoadAddressId(String loadAddressId) { this.loadAddressId = loadAddressId; }
    public String getUnloadAddress() { return unloadAddress; }
    public void setUnloadAddress(String unloadAddress) { this.unloadAddress = unloadAddress; }
    public String getUnloadAddressId() { return unloadAddressId; }
    public void setUnloadAddressId(String unloadAddressId) { this.unloadAddressId = unloadAddressId; }
    public String getSourceIndex() { return sourceIndex; }
    public void setSourceIndex(String sourceIndex) { this.sourceIndex = sourceIndex; }
    public String getSourceType() { return sourceType; }
    public void setSourceType(String sourceType) { this.sourceType = sourceType; }
    public String getSourceDetail() { return sourceDetail; }
    public void setSourceDetail(String sourceDetail) { this.sourceDetail = sourceDetail; }
    public String getCarType() { return carType; }
    public void setCarType(String carType) { this.carType = carType; }
    public String getCarTypeName() { return carTypeName; }
    public void setCarTypeName(String carTypeName) { this.carTypeName = carTypeName; }
    public String getGoodsSize() { return goodsSize; }
    public void setGoodsSize(String goodsSize) { this.goodsSize = goodsSize; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getUnitFlag() { return unitFlag; }
    public void setUnitFlag(String unitFlag) { this.unitFlag = unitFlag; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getPriceType() { return priceType; }
    public void setPriceType(String priceType) { this.priceType = priceType; }
    public String getAddTime() { return addTime; }
    public void setAddTime(String addTime) { this.addTime = addTime; }
    public String getLoadDate() { return loadDate; }
    public void setLoadDate(String loadDate) { this.loadDate = loadDate; }
}
