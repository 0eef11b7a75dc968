/*
 * Holds an address split into province, city, county and a detail line, plus longitude and
 * latitude. These are either passed all at once to the full constructor or filled field by field
 * through setters after the empty one.
 */
package com.tordaro.shipmerchant.module.goods.others;

import java.io.Serializable;

public class SitEditEvent implements Serializable {
    //省
    public String province;
    //市
    public String city;
    //县
    public String county;
    //详细地址
    public String detailAddress;

    /**
     * Coordinates are kept as strings, neither parsed nor range-checked, so a consumer must
     * convert them and handle null or malformed text.
     */
    public String longitude;
    public String latitude;

    public SitEditEvent(String province, String city, String county, String detailAddress, String longitude, String latitude) {
        this.province = province;
        this.city = city;
        this.county = county;
        this.detailAddress = detailAddress;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * Leaves every field null until the matching setter is called.
     */
    public SitEditEvent() {
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
