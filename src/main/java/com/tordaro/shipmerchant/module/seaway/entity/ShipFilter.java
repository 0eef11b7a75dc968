/*
 * Holds the criteria of a ship search and turns them into form parameters. The constructor sets
 * pageNo "1" and pageSize "10", and the other fields start as null. toParamMap always sends the
 * two paging values and adds the rest only when non-empty. The location is sent as a province,
 * city and county triple when the city or county is set, and the footmark as a province and city
 * pair when the footmark city is set. getLocationArea picks one label for the location, and the
 * clear methods reset a group of fields or all criteria.
 */
package com.tordaro.shipmerchant.module.seaway.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

/**
 * Serializable, so the whole filter can travel in a Bundle or an Intent.
 */
public class ShipFilter implements Serializable {

    private String merSourceId; // 货主ID
    private String pageNo; // 当前页码
    private String pageSize; // 每页个数
    private String reqSeq; // 流水号
    private String shipType; // 船舶类型
    private String locationProvince; // 船舶所在省份
    private String locationCity; // 船舶所在城市
    private String locationCounty; // 船舶所在城市地区
    private String shipFootmarkP; // 足迹省
    private String shipFootmarkC; // 足迹市
    private String referenceCarrybStar; // 载重吨开始
    private String referenceCarrybEnd; // 载重吨结束
    private String inviteState; // 是否已邀请该船
    private String sort; // 排序规则
    public ShipFilter() {
        this.pageNo = "1";
        this.pageSize = "10";
    }
    public void setReferenceCarrybStar(String referenceCarrybStar) {
        this.referenceCarrybStar = referenceCarrybStar;
    }

    public void setReqSeq(String reqSeq) {
        this.reqSeq = reqSeq;
    }

    public void setShipFootmarkC(String shipFootmarkC) {
        this.shipFootmarkC = shipFootmarkC;
    }

    public void setShipFootmarkP(String shipFootmarkP) {
        this.shipFootmarkP = shipFootmarkP;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Gson reads the fields directly and omits null ones by default, so a fresh filter serializes
     * to just pageNo and pageSize.
     */
    public String toJson() {
        Gson gson = new Gson();
        new TypeToken<ShipFilter>() {}.getType();

        return gson.toJson(this);
    }

    public HashMap<String, String> toParamMap() {
        HashMap<String, String> params = new HashMap<>();
        // Both paging values are always sent, so if either is set to null, the key is still
        // present with a null value.
        params.put("pageSize", pageSize);//每页条数，默认 10
        params.put("pageNo", pageNo);//页码,从 1 开始
        if (!TextUtils.isEmpty(merSourceId)) {
            params.put("merSourceId", merSourceId);//货主ID  可不传
        }
        if (!TextUtils.isEmpty(reqSeq)) {
            params.put("reqSeq", reqSeq);// 流水号 可不传
        }
        if (!TextUtils.isEmpty(shipType)) {
            params.put("shipType", shipType);//船舶类型  可不传
        }
        // The province is read from the raw field without a "" fallback, so it goes into the map
        // as null when it is unset. City and county use the getters and become "" when unset.
        if (!(TextUtils.isEmpty(getLocationCounty())) || !(TextUtils.isEmpty(getLocationCity()))) { // 船舶所在地区范围
            params.put("locationProvince", getLocationProvince());
            params.put("locationCity", getLocationCity());
            params.put("locationCounty", getLocationCounty());
        }
        // Only the footmark city decides here, and both values are taken from the raw fields. For
        // example, province "P" with a null city sends neither value, while city "C" with a null
        // province sends "C" together with a null province.
        if (!(TextUtils.isEmpty(shipFootmarkC))) { // 足迹范围
            params.put("shipFootmarkP", shipFootmarkP);
            params.put("shipFootmarkC", shipFootmarkC);
        }
        if (!TextUtils.isEmpty(referenceCarrybStar)) { // 载重吨起
            params.put("referenceCarrybStar", referenceCarrybStar);
        }
        if (!TextUtils.isEmpty(referenceCarrybEnd)) { // 载重吨止
            params.put("referenceCarrybEnd", referenceCarrybEnd);
        }
        if (!TextUtils.isEmpty(inviteState)) { // 是否已发送邀请信息
            params.put("inviteState", inviteState);
        }
        if (!TextUtils.isEmpty(sort)) { // 排序标记
            params.put("sort", sort);
        }
        return params;
    }

    /**
     * Clears only the footmark pair. Location, tonnage and the other criteria are kept.
     */
    public void clearShipFootmark() {
        shipFootmarkP = null;
        shipFootmarkC = null;
    }

    public void clearLocation() {
        locationProvince = null;
        locationCity = null;
        locationCounty = null;
    }

    public String getInviteState() {
        return inviteState;
    }

    /**
     * Returns "" for null so that toParamMap and getLocationArea can test with TextUtils.isEmpty.
     */
    public String getLocationCity() {
        if (locationCity == null) {
            return "";
        } else {
            return locationCity;
        }
    }

    public String getLocationCounty() {
        if (locationCounty == null) {
            return "";
        } else {
            return locationCounty;
        }
    }

    public String getLocationProvince() {
        return locationProvince;
    }

    public String getMerSourceId() {
        return merSourceId;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getReferenceCarrybEnd() {
        return referenceCarrybEnd;
    }

    public String getReferenceCarrybStar() {
        return referenceCarrybStar;
    }

    public String getReqSeq() {
        return reqSeq;
    }

    public String getShipFootmarkC() {
        if (shipFootmarkC == null) {
            return "";
        } else {
            return shipFootmarkC;
        }
    }

    public String getShipFootmarkP() {
        if (shipFootmarkP == null) {
            return "";
        } else {
            return shipFootmarkP;
        }
    }

    public String getShipType() {
        return shipType;
    }

    public String getSort() {
        return sort;
    }

    public String getLocationArea() {
        // The county is returned unless it is empty or "全部", in which case the city is returned.
        // For example, city "C" with county "全部" gives "C".
        if (!TextUtils.isEmpty(getLocationCounty()) && !Objects.equals(getLocationCounty(), "全部")) {
            return getLocationCounty();
        } else {
            return getLocationCity();
        }

    }

    /**
     * Resets the criteria but keeps pageNo, pageSize and merSourceId, so a later request still
     * carries merSourceId if it is non-empty.
     */
    public void clearAll() {
        shipType = null;
        reqSeq = null;
        locationProvince = null;
        locationCity = null;
        locationCounty = null;
        shipFootmarkP = null;
        shipFootmarkC = null;
        referenceCarrybStar = null;
        referenceCarrybEnd = null;
        inviteState = null;
        sort = null;
    }

    public void setInviteState(String inviteState) {
        this.inviteState = inviteState;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public void setLocationCounty(String locationCounty) {
        this.locationCounty = locationCounty;
    }

    public void setLocationProvince(String locationProvince) {
        this.locationProvince = locationProvince;
    }

    public void setMerSourceId(String merSourceId) {
        this.merSourceId = merSourceId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setReferenceCarrybEnd(String referenceCarrybEnd) {
        this.referenceCarrybEnd = referenceCarrybEnd;
    }
}
