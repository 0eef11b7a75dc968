/*
 * Holds one accepting driver's entry, with most fields public and also reachable through
 * accessors. copy() builds a reduced clone whose driverId gets a numeric suffix from a static
 * counter shared by every instance, so suffixes keep rising across copies until setSequence resets
 * the counter.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 接单司机bean
 *
 **/
public class AcceptDriver extends Commonbase implements Serializable {

    public String captainName;
    public String carNo;
    public String distributeDriverId;
    public String driverId;
    /**
     * Read and written through getImageUrl and setImageUrl despite the underscore in the field
     * name.
     */
    public String image_url;
    public String name;
    public String phone;
    public String shipName;
    /**
     * The only private field, reachable just through getShipId and setShipId.
     */
    private String shipId;

    public String roleNum;

    public String waybillReceiveId;


    public String getRoleNum() {
        return roleNum;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getWaybillReceiveId() {
        return waybillReceiveId;
    }

    public void setWaybillReceiveId(String waybillReceiveId) {
        this.waybillReceiveId = waybillReceiveId;
    }

    /**
     * Only carNo, image_url, name and phone carry over, and every other field of the copy stays
     * null. For example, with driverId "A" and sequence 0 the copy gets "A0" and sequence becomes
     * 1; a null driverId yields "null0".
     */
    public AcceptDriver copy() {
        AcceptDriver driver = new AcceptDriver();
        driver.driverId = this.driverId + sequence;
        // Incremented after use; though written through this, it is the static field, so the next
        // copy from any instance gets the next number.
        this.sequence ++;
        driver.carNo = this.carNo;
        driver.image_url = this.image_url;
        driver.name = this.name;
        driver.phone = this.phone;
        return driver;
    }

    /**
     * Shared by all instances and, being static, not written when an instance is serialized.
     */
    public static int sequence = 0;

    public static int getSequence() {
        return sequence;
    }

    public static void setSequence(int sequence) {
        AcceptDriver.sequence = sequence;
    }

    public String getCaptainName() {
        return captainName;
    }

    public void setCaptainName(String captainName) {
        this.captainName = captainName;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getDistributeDriverId() {
        return distributeDriverId;
    }

    public void setDistributeDriverId(String distributeDriverId) {
        this.distributeDriverId = distributeDriverId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getImageUrl() {
        return image_url;
    }

    public void setImageUrl(String image_url) {
        this.image_url = image_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
