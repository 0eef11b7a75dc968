/*
 * Describes one attachment with four strings: a display name, a parent table name, a storage path
 * and a storage path URL, all copied in and out unchanged.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class ShipTrdeItemPhoto extends Commonbase implements Serializable {
    private String displayName;
    private String parentTableName;
    /**
     * storagePath and storagePathUrl are independent; setting one never fills in or rewrites the
     * other, so either may be null while the other is set.
     */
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
