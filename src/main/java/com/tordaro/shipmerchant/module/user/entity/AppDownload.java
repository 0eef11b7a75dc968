/*
 * Response payload that adds one VersionInfoResponse to what Commonbase carries; checkAppDownload
 * tests the Commonbase state and then passes getVersionInfo on to the version handling.
 */
package com.tordaro.shipmerchant.module.user.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;
import com.tordaro.shipmerchant.common.data.network.VersionInfoResponse;

import java.io.Serializable;

public class AppDownload extends Commonbase implements Serializable {

    private VersionInfoResponse versionInfo;

    public VersionInfoResponse getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfoResponse versionInfo) {
        this.versionInfo = versionInfo;
    }
}
