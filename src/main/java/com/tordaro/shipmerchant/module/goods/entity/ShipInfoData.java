/*
 * Wraps a single ShipInfo under Commonbase. getShipInfo returns null until setShipInfo has been
 * called.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class ShipInfoData extends Commonbase implements Serializable {
    private ShipInfo shipInfo;

    public ShipInfo getShipInfo() {
        return shipInfo;
    }

    public void setShipInfo(ShipInfo shipInfo) {
        this.shipInfo = shipInfo;
    }
}
