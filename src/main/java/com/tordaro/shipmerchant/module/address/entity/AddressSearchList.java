/*
 * Holds the list of AddressResult records returned by an address search.
 */
package com.tordaro.shipmerchant.module.address.entity;

import java.io.Serializable;
import java.util.List;

public class AddressSearchList implements Serializable {
    private List<AddressResult> records;

    public List<AddressResult> getRecords() {
        return records;
    }

    public void setRecords(List<AddressResult> records) {
        this.records = records;
    }
}
