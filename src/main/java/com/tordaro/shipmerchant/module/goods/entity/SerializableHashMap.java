/*
 * Bundles a String-to-String parameter map, two Address objects and several display names into one
 * Serializable object, so the whole set can be passed around as one value. The three constructors
 * differ only in which of params and the addresses they fill; the name fields are left null until
 * their setters are called. The map and the addresses are stored by reference, so later changes to
 * the caller's map show up here.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import com.tordaro.shipmerchant.module.address.entity.Address;

import java.io.Serializable;
import java.util.HashMap;

public class SerializableHashMap implements Serializable {
    public String loadTypeName;
    public String carLengthName;//车长
    public String containerTypeName;//装箱类型
    public String containerSumName;//箱单量
    public String carTypeName;
    /**
     * HashMap and its String keys and values are all Serializable, so this field survives Java
     * serialization of the object. Serializing the whole object also requires Address to be
     * Serializable.
     */
    public HashMap<String, String> params;

    public Address loadaddress, unLoadaddress;

    /**
     * Leaves every field null; call setParams before reading entries through getParams.
     */
    public SerializableHashMap() {
    }

    public SerializableHashMap(HashMap<String, String> params, Address loadaddress, Address unLoadaddress) {
        this.params = params;
        this.loadaddress = loadaddress;
        this.unLoadaddress = unLoadaddress;
    }

    /**
     * Both addresses stay null with this form.
     */
    public SerializableHashMap(HashMap<String, String> params) {
        this.params = params;
    }


    public String getCarLengthName() {
        return carLengthName;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public String getContainerSumName() {
        return containerSumName;
    }

    public String getContainerTypeName() {
        return containerTypeName;
    }

    public String getLoadTypeName() {
        return loadTypeName;
    }

    public Address getLoadaddress() {
        return loadaddress;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public Address getUnLoadaddress() {
        return unLoadaddress;
    }

    public void setCarLengthName(String carLengthName) {
        this.carLengthName = carLengthName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public void setContainerSumName(String containerSumName) {
        this.containerSumName = containerSumName;
    }

    public void setContainerTypeName(String containerTypeName) {
        this.containerTypeName = containerTypeName;
    }

    public void setLoadTypeName(String loadTypeName) {
        this.loadTypeName = loadTypeName;
    }

    public void setLoadaddress(Address loadaddress) {
        this.loadaddress = loadaddress;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public void setUnLoadaddress(Address unLoadaddress) {
        this.unLoadaddress = unLoadaddress;
    }
}
