/*
 * A serializable result with contractCode, contractUrl, flowId and singUrl strings, added to
 * whatever Commonbase declares. The fields are public and start null, so code that reads them must
 * handle any of them being unset.
 */
package com.tordaro.shipmerchant.common.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class MerSignData extends Commonbase implements Serializable {
    public String contractCode;
    public String contractUrl;
    public String flowId;
    public String singUrl;

    public String getContractCode() {
        return contractCode;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getFlowId() {
        return flowId;
    }

    public String getSingUrl() {
        return singUrl;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public void setSingUrl(String singUrl) {
        this.singUrl = singUrl;
    }
}
