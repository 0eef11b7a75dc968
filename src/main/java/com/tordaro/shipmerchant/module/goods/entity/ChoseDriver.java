/*
 * Holds one flag, isResume, as a string rather than a boolean, so callers compare its text
 * themselves.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

/**
 * 选择司机
 *
 **/
public class ChoseDriver extends Commonbase implements Serializable{
    String isResume;

    public String getIsResume() {
        return isResume;
    }

    public void setIsResume(String isResume) {
        this.isResume = isResume;
    }
}
