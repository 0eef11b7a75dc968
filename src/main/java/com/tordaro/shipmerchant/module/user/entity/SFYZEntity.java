/*
 * Gathers identity and business document details: a name and ID card number, full and relative
 * URLs for ID card, bussinessLicense, invoice and permit material, plus address, merchant name,
 * commission agent contact and several state strings. copyFrom merges an IdentityInfo into the
 * instance field by field, and every other method is a plain getter or setter with no checks. Six
 * String fields start as empty strings and the rest as null, which decides what a getter returns
 * before anything is copied or set.
 */
package com.tordaro.shipmerchant.module.user.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class SFYZEntity implements Serializable {
    /**
     * These three relative URL fields are public, unlike their full URL counterparts, so they can
     * be written without the setters; they start null while the matching full URLs start as empty
     * strings.
     */
    public String idCardBackRelativeUrl;
    public String idCardFontRelativeUrl;
    public String idCardHandRelativeUrl;
    private String address;
    private String bussinessLicense;
    private String bussinessLicenseRelativeUrl;
    private String bussinessLicenseUrl;
    private String commissionAgentCard;
    private String commissionAgentMobile;
    private String commissionAgentName;
    private String imgRelativeUrl;
    private String invoiceRelativeUrl;
    private String invoiceUrl;
    private String isWhiteName;
    private String merchantName;
    /**
     * Defaults to false; copyFrom never touches it, so it changes only through
     * setOtherResourceSwitch.
     */
    private boolean otherResourceSwitch;
    private String permitPic;
    private String permitRelativePicUrl;
    private String realNameState;
    private String signAgreementState;
    /**
     * Not copied by copyFrom; it changes only through setTaxDepartment.
     */
    private String taxDepartment;
    /**
     * These six start as empty strings, so their getters return "" rather than null until set; the
     * other String fields start null. A fresh instance returns "" from getIdCardNo but null from
     * getAddress.
     */
    private String name = "";
    private String imgUrl = "";
    private String idCardFontUrl = "";
    private String idCardBackUrl = "";
    private String idCardHandUrl = "";
    private String idCardNo = "";


    /**
     * Overwrites each of 25 fields with the matching IdentityInfo value only when that value is
     * non-empty. TextUtils.isEmpty treats both null and "" as empty, so a blank source value keeps
     * what is already here and copyFrom can never clear a field. For example, with name currently
     * "" and the source returning null, name stays ""; with a non-empty source name it replaces
     * the old one. taxDepartment and otherResourceSwitch are left alone. Passing null for
     * identityInfo throws NullPointerException at the first getter call.
     */
    public void copyFrom(IdentityInfo identityInfo) {
        // Each check is independent, so calling copyFrom with two sources in turn layers them: the
        // later source wins only for the fields it fills.
        if (!TextUtils.isEmpty(identityInfo.getImgUrl())) {
            imgUrl = identityInfo.getImgUrl();
        }
        if (!TextUtils.isEmpty(identityInfo.getImgRelativeUrl())) {
            imgRelativeUrl = identityInfo.getImgRelativeUrl();
        }
        if (!TextUtils.isEmpty(identityInfo.getName())) {
            name = identityInfo.getName();
        }
        if (!TextUtils.isEmpty(identityInfo.getIdCardNo())) {
            idCardNo = identityInfo.getIdCardNo();
        }

        // The full and relative URL of a pair are checked separately, so if the source fills only
        // one of them, the other keeps its earlier value.
        if (!TextUtils.isEmpty(identityInfo.getIdCardFontUrl())) {
            idCardFontUrl = identityInfo.getIdCardFontUrl();
        }
        if (!TextUtils.isEmpty(identityInfo.getIdCardFontRelativeUrl())) {
            idCardFontRelativeUrl = identityInfo.getIdCardFontRelativeUrl();
        }

        if (!TextUtils.isEmpty(identityInfo.getIdCardBackUrl())) {
            idCardBackUrl = identityInfo.getIdCardBackUrl();
        }
        if (!TextUtils.isEmpty(identityInfo.getIdCardBackRelativeUrl())) {
            idCardBackRelativeUrl = identityInfo.getIdCardBackRelativeUrl();
        }

        if (!TextUtils.isEmpty(identityInfo.getIdCardHandUrl())) {
            idCardHandUrl = identityInfo.getIdCardHandUrl();
        }
        if (!TextUtils.isEmpty(identityInfo.getIdCardHandRelativeUrl())) {
            idCardHandRelativeUrl = identityInfo.getIdCardHandRelativeUrl();
        }
        // bussinessLicense, its relative URL and its full URL are three separate fields, each
        // copied on its own condition.
        if (!TextUtils.isEmpty(identityInfo.getBussinessLicense())) {
            bussinessLicense = identityInfo.getBussinessLicense();
        }
        if (!TextUtils.isEmpty(identityInfo.getBussinessLicenseRelativeUrl())) {
            bussinessLicenseRelativeUrl = identityInfo.getBussinessLicenseRelativeUrl();
        }
        if (!TextUtils.isEmpty(identityInfo.getBussinessLicenseUrl())) {
            bussinessLicenseUrl = identityInfo.getBussinessLicenseUrl();
        }
        if (!TextUtils.isEmpty(identityInfo.getMerchantName())) {
            merchantName = identityInfo.getMerchantName();
        }
        if (!TextUtils.isEmpty(identityInfo.getAddress())) {
            address = identityInfo.getAddress();
        }
        if (!TextUtils.isEmpty(identityInfo.getInvoiceUrl())) {
            invoiceUrl = identityInfo.getInvoiceUrl();
        }
        if (!TextUtils.isEmpty(identityInfo.getInvoiceRelativeUrl())) {
            invoiceRelativeUrl = identityInfo.getInvoiceRelativeUrl();
        }
        if (!TextUtils.isEmpty(identityInfo.getPermitPic())) {
            permitPic = identityInfo.getPermitPic();
        }
        if (!TextUtils.isEmpty(identityInfo.getPermitRelativePicUrl())) {
            permitRelativePicUrl = identityInfo.getPermitRelativePicUrl();
        }
        // State strings are copied as given, with no check on their content.
        if (!TextUtils.isEmpty(identityInfo.getRealNameState())) {
            realNameState = identityInfo.getRealNameState();
        }
        if (!TextUtils.isEmpty(identityInfo.getSignAgreementState())) {
            signAgreementState = identityInfo.getSignAgreementState();
        }

        if (!TextUtils.isEmpty(identityInfo.getCommissionAgentName())) {
            commissionAgentName = identityInfo.getCommissionAgentName();
        }
        if (!TextUtils.isEmpty(identityInfo.getCommissionAgentCard())) {
            commissionAgentCard = identityInfo.getCommissionAgentCard();
        }
        if (!TextUtils.isEmpty(identityInfo.getCommissionAgentMobile())) {
            commissionAgentMobile = identityInfo.getCommissionAgentMobile();
        }
        if (!TextUtils.isEmpty(identityInfo.getIsWhiteName())) {
            isWhiteName = identityInfo.getIsWhiteName();
        }
    }

    public boolean isOtherResourceSwitch() {
        return otherResourceSwitch;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBussinessLicense(String bussinessLicense) {
        this.bussinessLicense = bussinessLicense;
    }

    public void setBussinessLicenseRelativeUrl(String bussinessLicenseRelativeUrl) {
        this.bussinessLicenseRelativeUrl = bussinessLicenseRelativeUrl;
    }

    public void setBussinessLicenseUrl(String bussinessLicenseUrl) {
        this.bussinessLicenseUrl = bussinessLicenseUrl;
    }

    public void setCommissionAgentCard(String commissionAgentCard) {
        this.commissionAgentCard = commissionAgentCard;
    }

    public void setCommissionAgentMobile(String commissionAgentMobile) {
        this.commissionAgentMobile = commissionAgentMobile;
    }

    public void setCommissionAgentName(String commissionAgentName) {
        this.commissionAgentName = commissionAgentName;
    }

    public void setIdCardBackRelativeUrl(String idCardBackRelativeUrl) {
        this.idCardBackRelativeUrl = idCardBackRelativeUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        this.idCardBackUrl = idCardBackUrl;
    }

    public void setIdCardFontRelativeUrl(String idCardFontRelativeUrl) {
        this.idCardFontRelativeUrl = idCardFontRelativeUrl;
    }

    public void setIdCardFontUrl(String idCardFontUrl) {
        this.idCardFontUrl = idCardFontUrl;
    }

    public void setIdCardHandRelativeUrl(String idCardHandRelativeUrl) {
        this.idCardHandRelativeUrl = idCardHandRelativeUrl;
    }

    public void setIdCardHandUrl(String idCardHandUrl) {
        this.idCardHandUrl = idCardHandUrl;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setImgRelativeUrl(String imgRelativeUrl) {
        this.imgRelativeUrl = imgRelativeUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInvoiceRelativeUrl(String invoiceRelativeUrl) {
        this.invoiceRelativeUrl = invoiceRelativeUrl;
    }

    public void setInvoiceUrl(String invoiceUrl) {
        this.invoiceUrl = invoiceUrl;
    }

    public void setIsWhiteName(String isWhiteName) {
        this.isWhiteName = isWhiteName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherResourceSwitch(boolean otherResourceSwitch) {
        this.otherResourceSwitch = otherResourceSwitch;
    }

    public void setPermitPic(String permitPic) {
        this.permitPic = permitPic;
    }

    /**
     * Null until set, since address has no initialiser; copyFrom writes it only from a non-empty
     * source.
     */
    public String getAddress() {
        return address;
    }

    public void setPermitRelativePicUrl(String permitRelativePicUrl) {
        this.permitRelativePicUrl = permitRelativePicUrl;
    }

    public String getBussinessLicense() {
        return bussinessLicense;
    }

    public void setRealNameState(String realNameState) {
        this.realNameState = realNameState;
    }

    public String getBussinessLicenseRelativeUrl() {
        return bussinessLicenseRelativeUrl;
    }

    public String getBussinessLicenseUrl() {
        return bussinessLicenseUrl;
    }

    public void setSignAgreementState(String signAgreementState) {
        this.signAgreementState = signAgreementState;
    }

    public String getCommissionAgentCard() {
        return commissionAgentCard;
    }

    public void setTaxDepartment(String taxDepartment) {
        this.taxDepartment = taxDepartment;
    }

    public String getCommissionAgentMobile() {
        return commissionAgentMobile;
    }

    public String getCommissionAgentName() {
        return commissionAgentName;
    }

    public String getIdCardBackRelativeUrl() {
        return idCardBackRelativeUrl;
    }

    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    public String getIdCardFontRelativeUrl() {
        return idCardFontRelativeUrl;
    }

    public String getIdCardFontUrl() {
        return idCardFontUrl;
    }

    public String getIdCardHandRelativeUrl() {
        return idCardHandRelativeUrl;
    }

    public String getIdCardHandUrl() {
        return idCardHandUrl;
    }

    /**
     * Returns "" on a fresh instance because of the field initialiser and can be null only after
     * setIdCardNo(null), since copyFrom never writes null or "".
     */
    public String getIdCardNo() {
        return idCardNo;
    }

    public String getImgRelativeUrl() {
        return imgRelativeUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInvoiceRelativeUrl() {
        return invoiceRelativeUrl;
    }

    public String getInvoiceUrl() {
        return invoiceUrl;
    }

    public String getIsWhiteName() {
        return isWhiteName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getName() {
        return name;
    }

    public String getPermitPic() {
        return permitPic;
    }

    public String getPermitRelativePicUrl() {
        return permitRelativePicUrl;
    }

    public String getRealNameState() {
        return realNameState;
    }

    public String getSignAgreementState() {
        return signAgreementState;
    }

    public String getTaxDepartment() {
        return taxDepartment;
    }
}
