/*
 * Holds one service or carrier company record. It is built either from JSON through parseFromJson
 * or as a prompt-only placeholder by the boolean constructor, and toString turns it back into
 * JSON. Gson maps JSON keys to fields by their exact names, including carrierCompnayName as
 * spelled. The class has no no-argument constructor, so Gson creates instances without running a
 * constructor or field initializers. A JSON object lacking carrierId therefore yields 0 rather
 * than -1, and a missing name stays null rather than becoming a prompt.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import androidx.annotation.NonNull;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;

public class ServerCompany implements Serializable {

    private String carrierCompnayName;//服务公司名称
    /**
     * Starts at -1 only for instances made by the constructor, which never sets it.
     */
    private int carrierId = -1;//服务公司id
    private String bizBankCode;
    private int bizBankId;
    private String fixTaxRate;//税率
    private String merchantId;
    private String taxRate;
    private String taxRateStr;
    private int type;//公司类型
    private int isDefault;//是否默认服务

    public static ServerCompany parseFromJson(String string) {
        // A null input returns null without reaching Gson; malformed JSON still makes fromJson
        // throw.
        if (string == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(string, ServerCompany.class);
    }

    public ServerCompany(boolean isService) {
        // Sets only the prompt text used as the name, with service or carrier wording chosen by
        // the flag. carrierId stays -1 and all other fields keep their defaults.
        carrierCompnayName = isService ? "请选择服务公司" : "请选择承运公司";
    }

    public String getBizBankCode() {
        return bizBankCode;
    }

    public int getBizBankId() {
        return bizBankId;
    }

    public String getCarrierCompnayName() {
        return carrierCompnayName;
    }

    public int getCarrierId() {
        return carrierId;
    }

    public String getFixTaxRate() {
        return fixTaxRate;
    }

    public boolean isDefault() {
        // isDefault is an int flag: only the value 1 counts as default, and any other number, such
        // as 0 or 2, gives false.
        return isDefault == 1;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public String getTaxRateStr() {
        // Null falls back to "0.0"; getFixTaxRate and getTaxRate have no such fallback.
        return taxRateStr == null ? "0.0" : taxRateStr;
    }

    public int getType() {
        return type;
    }

    public void setBizBankCode(String bizBankCode) {
        this.bizBankCode = bizBankCode;
    }

    public void setBizBankId(int bizBankId) {
        this.bizBankId = bizBankId;
    }

    public void setCarrierCompnayName(String carrierCompnayName) {
        this.carrierCompnayName = carrierCompnayName;
    }

    public void setCarrierId(int carrierId) {
        this.carrierId = carrierId;
    }

    public void setFixTaxRate(String fixTaxRate) {
        this.fixTaxRate = fixTaxRate;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public void setTaxRateStr(String taxRateStr) {
        this.taxRateStr = taxRateStr;
    }

    @NonNull
    @Override
    public String toString() {
        // IDENTITY naming writes each field under its Java name, so the output keys match what
        // parseFromJson reads back. Gson leaves out null fields by default, so an unset taxRateStr
        // is omitted rather than written as "0.0".
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create();
        return gson.toJson(this);
    }

    public void setType(int type) {
        this.type = type;
    }
}
