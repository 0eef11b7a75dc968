/*
 * Records whether an entry was checked, together with the id it refers to and an optional ship id,
 * as one event object. The two-argument constructor leaves shipId null, and getWaybillReceiveId
 * returns driverId rather than a separate field, so both getters always give the same value.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import java.io.Serializable;

/**
 * 点击完美接单的司机，存储起来
 *
 * 
 */
public class ConfirmDriverEvent implements Serializable {

    public ConfirmDriverEvent(boolean checked, String driverId) {
        this.checked = checked;
        this.driverId = driverId;
    }

    public ConfirmDriverEvent(boolean checked, String driverId, String shipId) {
        this.checked = checked;
        this.driverId = driverId;
        this.shipId = shipId;
    }

    public String driverId;
    public String shipId;

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    /**
     * ConfirmDriverAct posts the waybill-receive id in the driverId slot of the three-argument form.
     */
    public String getWaybillReceiveId() {
        return driverId;
    }

    public boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
