/*
 * Holds one merchant address: contact, phone, display name, province, city, county, free-text
 * address, coordinates, a tag and a position type. It is Serializable, so AddAddressAct can
 * receive it as the "address" intent extra and hand it on to the map screen. getFullAddress builds
 * the display string, and AddAddressAct uses that string as the "detailAddress" it submits.
 */
package com.tordaro.shipmerchant.module.address.entity;

import android.text.TextUtils;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class Address extends Commonbase implements Serializable {

    /**
     * Position type codes. AddAddressAct locks the name field for POSITION_TYPE_AUTO and shows the
     * county picker link for a manual address whose county is invalid.
     */
    public static final String POSITION_TYPE_AUTO = "1";
    public static final String POSITION_TYPE_MANUAL = "2";

    /**
     * Marker annotation placed on the positionType field, its getter and its setter parameter; it
     * declares no members.
     */
    public @interface PositionTypeValue {}

    public String address;
    private String addressId;
    private String city;
    private String contact;
    private String county;
    private String province;
    private String name;
    private String phone;
    public double latitude;
    public double longitude;
    /**
     * Starts as "1" unless setTag replaces it.
     */
    public String tag = "1";

    @PositionTypeValue
    private String positionType;

    public void setPositionType(@PositionTypeValue String positionType) {
        this.positionType = positionType;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Province, city and county followed by the address with those prefixes removed.
     */
    public String getFullAddress() {
        // Each region prefix is removed only if it leads what remains after the earlier removals.
        // For example, with province "P", city "C" and address "C street", the province is not
        // stripped, "C" is, and the result is "PC street".
        String ad = address;
        if (!TextUtils.isEmpty(province) && ad.startsWith(province)) {
            ad = ad.replaceFirst(province, "");
        }
        if (!TextUtils.isEmpty(city) && ad.startsWith(city)) {
            ad = ad.replaceFirst(city, "");
        }
        if (!TextUtils.isEmpty(county) && ad.startsWith(county)) {
            ad = ad.replaceFirst(county, "");
        }
        // Empty or null region parts are skipped, so no placeholder text appears in the result.
        String fullAddr = "";
        if (!TextUtils.isEmpty(province)) {
            fullAddr += province;
        }
        if (!TextUtils.isEmpty(city)) {
            fullAddr += city;
        }
        if (!TextUtils.isEmpty(county)) {
            fullAddr += county;
        }
        fullAddr += ad;
        return fullAddr;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getCity() {
        return city;
    }

    public String getContact() {
        return contact;
    }

    public String getCounty() {
        return county;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @PositionTypeValue
    public String getPositionType() {
        return positionType;
    }

    public String getProvince() {
        return province;
    }

    public String getTag() {
        return tag;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
