/*
 * Holds update details as five public strings with plain accessors, and overrides getInfo and
 * setInfo to read and write an info field that this class does not declare, so it comes from
 * Commonbase.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class Update extends Commonbase implements Serializable {
    /**
     * isRequiredUpdate is a string, not a boolean, so callers must compare its text; no check or
     * parsing happens here.
     */
    public String isRequiredUpdate;
    public String reqUpdateVersion;
    public String updateContent;
    /**
     * url and version are stored as given; nothing here compares version with reqUpdateVersion.
     */
    public String url;
    public String version;

    @Override
    public String getInfo() {
        return info;
    }

    @Override
    public void setInfo(String info) {
        this.info = info;
    }

    public String getIsRequiredUpdate() {
        return isRequiredUpdate;
    }

    public String getReqUpdateVersion() {
        return reqUpdateVersion;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setIsRequiredUpdate(String isRequiredUpdate) {
        this.isRequiredUpdate = isRequiredUpdate;
    }

    public void setReqUpdateVersion(String reqUpdateVersion) {
        this.reqUpdateVersion = reqUpdateVersion;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
