/*
 * Holds the details of one picture attached to a GoodsTrdeItem as four strings: a display name, a
 * parent table name, a storage path and a separate URL form of that path. Nothing here builds
 * storagePathUrl from storagePath, so each is set and read on its own.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class GoodsTrdeItemPhoto extends Commonbase implements Serializable {

    private String displayName;
    private String parentTableName;
    private String storagePath;
    private String storagePathUrl;

    public String getDisplayName() {
        return displayName;
    }

    public String getParentTableName() {
        return parentTableName;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public String getStoragePathUrl() {
        return storagePathUrl;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setParentTableName(String parentTableName) {
        this.parentTableName = parentTableName;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public void setStoragePathUrl(String storagePathUrl) {
        this.storagePathUrl = storagePathUrl;
    }
}
