/*
 * Wraps a list of Address records with a total count, as a Serializable Commonbase subclass; total
 * is stored separately from the list size.
 */
package com.tordaro.shipmerchant.module.address.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class AddressData extends Commonbase implements Serializable {
    private List<Address> addressList;
    private int total;

    public List<Address> getAddressList() {
        return addressList;
    }

    public int getTotal() {
        return total;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
