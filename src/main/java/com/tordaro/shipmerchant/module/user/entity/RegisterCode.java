/*
 * Adds one private validateCode string to Commonbase; reads and writes go through the plain getter
 * and setter.
 */
package com.tordaro.shipmerchant.module.user.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class RegisterCode extends Commonbase implements Serializable {

    private String validateCode;

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
