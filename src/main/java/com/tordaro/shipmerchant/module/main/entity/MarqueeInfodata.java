/*
 * Wraps a list of MarqueeInfo. getInfos returns null when no list has been set, so callers must
 * check before iterating.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class MarqueeInfodata extends Commonbase implements Serializable {

    private List<MarqueeInfo> infos;

    public List<MarqueeInfo> getInfos() {
        return this.infos;
    }

    public void setInfos(List<MarqueeInfo> infos) {
        this.infos = infos;
    }

}
