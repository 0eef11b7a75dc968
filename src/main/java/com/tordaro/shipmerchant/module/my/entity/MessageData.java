/*
 * Wraps the list of Info entries for the message list. The list is a public field that can be null
 * until it is set.
 */
package com.tordaro.shipmerchant.module.my.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class MessageData extends Commonbase implements Serializable {
    public List<Info> infoList;


    public List<Info> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<Info> infoList) {
        this.infoList = infoList;
    }

}
