/*
 * Describes one stored attachment with its id, creator, creation time, display name, storage path
 * and the address for reaching that path. All values are strings with plain accessors and no
 * checks.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class PubAttachmentsVO extends Commonbase implements Serializable {
    /**
     * Kept as the text received; nothing here parses or formats it, and every field here may be
     * null until set.
     */
    private String createTime;
    private String creator;
    private String id;
    private String storagePath;// 存储路径
    private String storagePathUrl;// 存储路径的访问地址
    /**
     * No fallback; getDisplayName returns null when unset rather than using the storage path.
     */
    private String displayName;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public String getStoragePathUrl() {
        return storagePathUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStoragePath(String storagePath) {
        this.storagePath = storagePath;
    }

    public void setStoragePathUrl(String storagePathUrl) {
        this.storagePathUrl = storagePathUrl;
    }
}
