/*
 * Holds the criteria of a cargo-source search and turns them into form parameters. The constructor
 * sets pageNo "1", pageSize "10" and flag "5", and every other criterion starts as null.
 * toParamMap always sends the three defaults and adds the other criteria only when they are
 * non-empty. A load or unload area is sent as a province, city and county triple, but only when
 * its city or county is set. getLoadArea and getUnloadArea pick one label per area, and the area
 * getters turn null into "".
 */
package com.tordaro.shipmerchant.module.seaway.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

/**
 * Serializable, so a filter can be stored in a Bundle or an Intent as one value.
 */
public class GoodsFilter implements Serializable {

    private String pageNo; // 页码
    private String pageSize;//每页个数
    private String flag;//查询类型
    private String shipType;// 船舶类型
    private String sourceType; // 货源类型

    private String loadDateStart; // 装货时间起
    private String loadDateEnd; // 装货时间止
    private String createTimeStart; // 发布时间起
    private String createTimeEnd; // 发布时间止
    private String loadProvince; // 装货省
    private String loadCity; // 装货市
    private String loadCounty; // 装货区
    private String unloadProvince; // 卸货省
    private String unloadCity; // 卸货市
    private String unloadCounty; // 卸货区
    /**
     * Kept as a string like the other fields and sent only when non-empty.
     */
    private String isPublic; // 货源范围
    private String appSort; // 排序
    /**
     * Only paging and flag get defaults, so a fresh filter yields exactly three parameters.
     */
    public GoodsFilter() {
        this.pageNo = "1";
        this.pageSize = "10";
        this.flag = "5";


    }
    public void setLoadCounty(String loadCounty) {
        this.loadCounty = loadCounty;
    }

    public void setLoadDateEnd(String loadDateEnd) {
        this.loadDateEnd = loadDateEnd;
    }

    public void setLoadDateStart(String loadDateStart) {
        this.loadDateStart = loadDateStart;
    }

    public void setLoadProvince(String loadProvince) {
        this.loadProvince = loadProvince;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setShipType(String shipType) {
        this.shipType = shipType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setUnloadCity(String unloadCity) {
        this.unloadCity = unloadCity;
    }

    public void setUnloadCounty(String unloadCounty) {
        this.unloadCounty = unloadCounty;
    }

    public void setUnloadProvince(String unloadProvince) {
        this.unloadProvince = unloadProvince;
    }
    
    /**
     * Java对象转成Json
     */
    public String toJson2() {
            Gson gson = new Gson();
        return gson.toJson(this);
    }

    public HashMap<String, String> toParamMap() {
        HashMap<String, String> params = new HashMap<>();

        // These three are put unconditionally, so a null set through a setter is sent as a null
        // value.
        params.put("flag", flag);
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNo);
        if (!TextUtils.isEmpty(shipType)) { // 船舶类型
            params.put("shipType", shipType);
        }
        if (!TextUtils.isEmpty(sourceType)) { //货源类型
            params.put("sourceType", sourceType);
        }
        if (!TextUtils.isEmpty(loadDateStart)) { //装货时间起
            params.put("loadDateStart", loadDateStart);
        }
        if (!TextUtils.isEmpty(loadDateEnd)) { //装货时间止
            params.put("loadDateEnd", loadDateEnd);
        }
        if (!TextUtils.isEmpty(createTimeStart)) { // 发布时间起
            params.put("createTimeStart", createTimeStart);
        }
        if (!TextUtils.isEmpty(createTimeEnd)) { //发布时间止
            params.put("createTimeEnd", createTimeEnd);
        }
        // A province alone does not trigger this. For example, province "P" with empty city and
        // county sends no load area. City "C" sends province, city and county, with "" standing in
        // for any that are unset.
        if (!(TextUtils.isEmpty(getLoadCounty())) || !(TextUtils.isEmpty(getLoadCity()))) { // 装货地区范围
            params.put("loadProvince", getLoadProvince());
            params.put("loadCity", getLoadCity());
            params.put("loadCounty", getLoadCounty());
        }

        // Same rule as the load area: the unload province is sent only when the city or county is
        // set.
        if ( !(TextUtils.isEmpty(getUnloadCounty())) || !(TextUtils.isEmpty(getUnloadCity()))) { //卸货地区范围
            params.put("unloadProvince", getUnloadProvince());
            params.put("unloadCity", getUnloadCity());
            params.put("unloadCounty", getUnloadCounty());
        }
        if (!TextUtils.isEmpty(isPublic)) { //货源范围
            params.put("isPublic", isPublic);
        }
        if (!TextUtils.isEmpty(appSort)) { //排序
            params.put("appSort", appSort);
        }
        return params;
    }
    /**
     * Clears only the unload area and leaves every other criterion and the paging unchanged.
     */
    public void clearUnloadArea() {
        unloadProvince = null;
        unloadCity = null;
        unloadCounty = null;
    }
    public void clearLoadArea() {
        loadProvince = null;
        loadCity = null;
        loadCounty = null;
    }

    public String getAppSort() {
        return appSort;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public String getCreateTimeStart() {
        return createTimeStart;
    }

    public String getUnloadArea() {
        // The county wins unless it is empty or "全部", in which case the city is returned. For
        // example, city "C" with county "全部" returns "C", and city "C" with county "D" returns
        // "D".
        if (!TextUtils.isEmpty(getUnloadCounty()) && !Objects.equals(getUnloadCounty(), "全部")) {
            return getUnloadCounty();
        } else {
            return getUnloadCity();
        }
    }

    public String getIsPublic() {
        return isPublic;
    }

    public String getLoadCity() {
        // The null-to-"" fallback lets toParamMap and the area label methods test with
        // TextUtils.isEmpty and send "" rather than null.
        if (loadCity == null) {
            return "";
        } else {
            return loadCity;
        }
    }

    public String getLoadCounty() {
        if (loadCounty == null) {
            return "";
        } else {
            return loadCounty;
        }

    }

    public String getLoadDateEnd() {
        return loadDateEnd;
    }

    public String getLoadDateStart() {
        return loadDateStart;
    }

    public String getLoadProvince() {
        if (loadProvince == null) {
            return "";
        } else {
            return loadProvince;
        }

    }

    public String getPageNo() {
        return pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getShipType() {
        return shipType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getLoadArea() {
        // Same choice as getUnloadArea, applied to the load fields.
        if (!TextUtils.isEmpty(getLoadCounty()) && !Objects.equals(getLoadCounty(), "全部")) {
            return getLoadCounty();
        } else {
            return getLoadCity();
        }
    }

    public String getUnloadCity() {
        if (unloadCity == null) {
            return "";
        } else {
            return unloadCity;
        }

    }

    public String getUnloadCounty() {
        if (unloadCounty == null) {
            return "";
        } else {
            return unloadCounty;
        }

    }

    public String getUnloadProvince() {
        if (unloadProvince == null) {
            return "";
        } else {
            return unloadProvince;
        }

    }

    /**
     * Resets all criteria but keeps pageNo, pageSize and flag, so a following toParamMap sends
     * only those three.
     */
    public void clearAll() {
        shipType = null;
        sourceType = null;
        loadDateStart = null;
        loadDateEnd = null;
        createTimeStart = null;
        createTimeEnd = null;
        loadProvince = null;
        loadCity = null;
        loadCounty = null;
        unloadProvince = null;
        unloadCity = null;
        unloadCounty = null;
        isPublic = null;
        appSort = null;
    }

    public void setAppSort(String appSort) {
        this.appSort = appSort;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public void setLoadCity(String loadCity) {
        this.loadCity = loadCity;
    }
}
