/*
 * Holds a four-part address as plain mutable strings, from province down to street; the fields are
 * public, so code can read or write them directly as well as through the accessors.
 */
package com.tordaro.shipmerchant.module.main.entity;

public class AddressInfo {

  public String province;   //省
  public String city;     //市
  public String county;     //区
  public String street;   //街道
  /**
   * Leaves all four parts null until they are set.
   */
  public AddressInfo() {
  }

  /**
   * Takes the parts in the order province, city, county, street, so arguments passed out of that
   * order land in the wrong fields.
   */
  public AddressInfo(String province, String city, String county, String street) {
    this.province = province;
    this.city = city;
    this.county = county;
    this.street = street;
  }

  public String getStreet() {
    return street;
  }

  public String getCity() {
    return city;
  }

  public String getProvince() {
    return province;
  }

  public String getCounty() {
    return county;
  }

  public void setStreet(String street) {
    this.street = street;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setCounty(String county) {
    this.county = county;
  }
}
