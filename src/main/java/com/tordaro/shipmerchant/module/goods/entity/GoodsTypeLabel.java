/*
 * Holds one label record as plain strings: its content, its id, a merchant id, its creator and its
 * creation time. It has getters and setters only, with no parsing or derived values, so createTime
 * stays as raw text.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import java.io.Serializable;

public class GoodsTypeLabel implements Serializable {
    private String labelContent;
    private String id;
    private String createTime;
    private String merchantId;
    private String creator;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getId() {
        return id;
    }

    public String getLabelContent() {
        return labelContent;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelContent(String labelContent) {
        this.labelContent = labelContent;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
