/*
 * Describes one log entry with 14 public fields, all strings except the int id, each also
 * available through a plain getter and setter. Position is carried both as latitude and longitude
 * text and as the des text. The entry also holds load and unload addresses, driver and merchant
 * names, a contact number, an image address and a creation time, all stored as given with no
 * conversion.
 */
package com.tordaro.shipmerchant.module.order.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class WaybillLog extends Commonbase implements Serializable {
    public String latitude ;//纬度
    /**
     * As an int, an entry without an id reads 0.
     */
    public int id ;//id
    /**
     * The code is kept as a string, so comparisons must use string values such as "0" rather than
     * the number 0.
     */
    public String type ;//0系统;1操作
    public String content ;//内容
    public String mobile ;//电话
    /**
     * Only the address string is held here, and this class loads no image.
     */
    public String imgUrl ;//照片地址
    public String driverName ;//司机名称
    public String loadAddress ;//装货地
    public String longitude ;//经度
    public String merchantName ;//专线商名称
    public String opDesc ;//操作描述
    public String des ;//位置
    public String unloadAddress ;//卸货地
    /**
     * A plain string, with no date parsing or time-zone handling done here.
     */
    public String createTime ;//创建时间


    /**
     * Setters only assign, so a null or empty value replaces whatever was there before.
     */
    public void setLoadAddress(String loadAddress) {
        this.loadAddress = loadAddress;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpDesc(String opDesc) {
        this.opDesc = opDesc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnloadAddress(String unloadAddress) {
        this.unloadAddress = unloadAddress;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDes() {
        return des;
    }

    public String getDriverName() {
        return driverName;
    }

    /**
     * Returns 0 when no id was set, and callers cannot tell that apart from a real id of 0.
     */
    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLoadAddress() {
        return loadAddress;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpDesc() {
        return opDesc;
    }

    public String getType() {
        return type;
    }

    public String getUnloadAddress() {
        return unloadAddress;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
