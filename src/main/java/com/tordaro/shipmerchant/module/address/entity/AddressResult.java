/*
 * Holds one address found on the map or search screen: province, city, county, a short and a
 * detailed address, and coordinates. SearchResultAdapter shows shortAddress as the row title and
 * detailAddress as the subtitle. AddAddressAct.onActivityResult copies these values into an
 * Address: shortAddress becomes the name and detailAddress becomes the raw address.
 */
package com.tordaro.shipmerchant.module.address.entity;

import java.io.Serializable;

public class AddressResult implements Serializable {
    private String city;
    private String county;
    private String detailAddress;
    private String province;
    private String shortAddress;

    private double latitude;
    private double longitude;

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getShortAddress() {
        return shortAddress;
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

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShortAddress(String shortAddress) {
        this.shortAddress = shortAddress;
    }
}
