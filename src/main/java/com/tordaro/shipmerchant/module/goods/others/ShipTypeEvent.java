/*
 * Bundles a type code, its display name and a further type string, held as given and exposed
 * through public fields and getters.
 */
package com.tordaro.shipmerchant.module.goods.others;

import java.io.Serializable;

public class ShipTypeEvent implements Serializable {
    public String carType;
    public String carTypeName;
    public String shiptypestring;


    /**
     * Arguments are stored without checks, so nothing keeps the three strings consistent with each
     * other, and each setter changes one field only.
     */
    public ShipTypeEvent(String carType, String carTypeName, String shiptypestring) {
        this.carType = carType;
        this.carTypeName = carTypeName;
        this.shiptypestring = shiptypestring;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getShiptypestring() {
        return shiptypestring;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setShiptypestring(String shiptypestring) {
        this.shiptypestring = shiptypestring;
    }

}
