/*
 * Carries the result of a signing request: a contract evidence link, a receipt time, load and
 * unload proof images (each with a display URL and an original URL), plus times, quantities,
 * volume, amount and a remark. Every value is a String that is stored and returned unchanged, with
 * no parsing or null mapping, so callers get null for any field that was never set.
 */
package com.tordaro.shipmerchant.module.receivingorder.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

/**
 * 签章返回
 */
public class NoteSignUrlBean extends Commonbase {

    private String evidenceUrl;//电子合同
    /**
     * Kept as a plain string; no date parsing happens here.
     */
    private String receiptTime;

    private String loadImageUrl;//装货凭证
    /**
     * The Copy fields pair with loadImageUrl and unloadImageUrl, but each field of a pair is set
     * and read on its own, and nothing keeps the two in step.
     */
    private String loadImageUrlCopy;//装货凭证原图
    /**
     * The amount is a string, so any arithmetic needs parsing and a null check by the caller.
     */
    private String amount;
    private String loadTime;//装货时间
    private String size;//容积
    private String trueLoad;//真实装货量

    private String unloadImageUrl;//卸货凭证
    private String unloadImageUrlCopy;//卸货凭证原图
    private String remark;//备注
    private String unLoadTime;//卸货时间
    private String trueUnload;//真实卸货量

    /**
     * Setters and getters are plain assignments and reads, with no validation or formatting in
     * either direction.
     */
    public void setTrueLoad(String trueLoad) {
        this.trueLoad = trueLoad;
    }

    public void setTrueUnload(String trueUnload) {
        this.trueUnload = trueUnload;
    }

    public void setUnLoadTime(String unLoadTime) {
        this.unLoadTime = unLoadTime;
    }

    public void setUnloadImageUrl(String unloadImageUrl) {
        this.unloadImageUrl = unloadImageUrl;
    }

    public void setUnloadImageUrlCopy(String unloadImageUrlCopy) {
        this.unloadImageUrlCopy = unloadImageUrlCopy;
    }

    public String getAmount() {
        return amount;
    }

    public String getEvidenceUrl() {
        return evidenceUrl;
    }

    public String getLoadImageUrl() {
        return loadImageUrl;
    }

    public String getLoadImageUrlCopy() {
        return loadImageUrlCopy;
    }

    public String getLoadTime() {
        return loadTime;
    }

    public String getReceiptTime() {
        return receiptTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getSize() {
        return size;
    }

    public String getTrueLoad() {
        return trueLoad;
    }

    public String getTrueUnload() {
        return trueUnload;
    }

    public String getUnLoadTime() {
        return unLoadTime;
    }

    public String getUnloadImageUrl() {
        return unloadImageUrl;
    }

    public String getUnloadImageUrlCopy() {
        return unloadImageUrlCopy;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setEvidenceUrl(String evidenceUrl) {
        this.evidenceUrl = evidenceUrl;
    }

    public void setLoadImageUrl(String loadImageUrl) {
        this.loadImageUrl = loadImageUrl;
    }

    public void setLoadImageUrlCopy(String loadImageUrlCopy) {
        this.loadImageUrlCopy = loadImageUrlCopy;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public void setReceiptTime(String receiptTime) {
        this.receiptTime = receiptTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
