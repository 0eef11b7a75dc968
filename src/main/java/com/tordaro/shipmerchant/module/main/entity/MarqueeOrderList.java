/*
 * Holds a list of MarqueeOrderEntity with a state code. Like MarqueeInfo, it routes the inherited
 * state accessors to a transient tag field instead of Commonbase.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarqueeOrderList extends Commonbase implements Serializable {
    private List<MarqueeOrderEntity> datas;
    public String stateCode;
    /**
     * Excluded from Java serialization, so the value set through setState is null after
     * deserialization.
     */
    public transient String tag;

    @Override
    public String getState() {
        return tag;
    }

    @Override
    public void setState(String state) {
        tag = state;
    }

    /**
     * Never returns null: with no list set, each call returns a new empty list that is not stored.
     */
    public List<MarqueeOrderEntity> getDatas() {
        return this.datas == null ? new ArrayList<>() : this.datas;
    }

    public String getStateCode() {
        return this.stateCode;
    }

    public void setDatas(List<MarqueeOrderEntity> datas) {
        this.datas = datas;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

}
