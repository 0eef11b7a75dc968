/*
 * Groups two lists of ServerCompany, one under merchantCarrierInfo and one under
 * merchantServiceInfo, into one serializable object. The two lists share an element type but are
 * independent; each stays null until its setter runs, and each getter returns the stored
 * reference.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

/**
 * 所有的服务公司
 *
 */

public class AllServerCompany extends Commonbase implements Serializable {
    private List<ServerCompany> merchantCarrierInfo;
    private List<ServerCompany> merchantServiceInfo;

    public List<ServerCompany> getMerchantCarrierInfo() {
        return merchantCarrierInfo;
    }

    public void setMerchantCarrierInfo(List<ServerCompany> merchantCarrierInfo) {
        this.merchantCarrierInfo = merchantCarrierInfo;
    }

    public List<ServerCompany> getMerchantServiceInfo() {
        return merchantServiceInfo;
    }

    public void setMerchantServiceInfo(List<ServerCompany> merchantServiceInfo) {
        this.merchantServiceInfo = merchantServiceInfo;
    }
}
