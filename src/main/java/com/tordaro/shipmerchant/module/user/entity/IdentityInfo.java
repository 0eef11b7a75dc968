/*
 * Serializable merchant identity record on top of Commonbase. It holds ID card images for the
 * front, back and hand-held photos; business license, invoice, permit and other images; the ID
 * number and merchant name; agent contact details; and several status strings. An instance is
 * either created empty and filled through setters, or built in one step by the 28-argument
 * constructor. Each of the 28 String fields has a getter and a setter that pass values straight
 * through, except getRealNameState, getSignAgreementState and getIsWhiteName, which return an
 * empty string in place of null.
 */
package com.tordaro.shipmerchant.module.user.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class IdentityInfo extends Commonbase implements Serializable {
    /**
     * Changing this public serialVersionUID makes instances serialized under the old value fail to
     * deserialize.
     */
    public static final long serialVersionUID = 44;
    /**
     * userName is the only private data field. The other 27 are public, so code can read or assign
     * them directly, which skips the setters and the null-to-empty mapping of the three status
     * getters.
     */
    private String userName;
    public String name;
    /**
     * Each image is stored as a full URL and a relative URL in separate fields. The two are set
     * independently and nothing here keeps them in step, so updating one leaves the other as it
     * was.
     */
    public String idCardFontUrl;
    public String idCardFontRelativeUrl;
    public String idCardBackUrl;
    public String idCardBackRelativeUrl;
    public String idCardHandUrl;
    public String idCardHandRelativeUrl;
    public String idCardNo;
    public String merchantName;
    /**
     * bussinessLicense is a separate string from its two URL fields and is not derived from them.
     */
    public String bussinessLicense;
    public String bussinessLicenseUrl;
    public String bussinessLicenseRelativeUrl;
    /**
     * Its getter has no default, so authState reads back as null until set, unlike realNameState
     * below.
     */
    public String authState;
    public String remark;
    public String address;
    public String imgRelativeUrl;
    public String imgUrl;
    public String invoiceUrl;
    public String invoiceRelativeUrl;
    public String permitPic;
    public String permitRelativePicUrl;
    /**
     * realNameState, signAgreementState and isWhiteName are the three fields whose getters return
     * an empty string when the field is null.
     */
    public String realNameState;
    public String signAgreementState;
    public String commissionAgentName;
    public String commissionAgentCard;
    public String commissionAgentMobile;
    public String isWhiteName;

    /**
     * Assigns its 28 arguments to the fields in declared order. Every parameter is a String, so
     * two swapped arguments still compile and land in the wrong fields; callers must follow the
     * declared order exactly.
     */
    public IdentityInfo(String userName, String name, String idCardFontUrl, String idCardFontRelativeUrl, String idCardBackUrl, String idCardBackRelativeUrl, String idCardHandUrl, String idCardHandRelativeUrl, String idCardNo, String merchantName, String bussinessLicense, String bussinessLicenseUrl, String bussinessLicenseRelativeUrl, String authState, String remark, String address, String imgRelativeUrl, String imgUrl, String invoiceUrl, String invoiceRelativeUrl, String permitPic, String permitRelativePicUrl, String realNameState, String signAgreementState, String commissionAgentName, String commissionAgentCard, String commissionAgentMobile, String isWhiteName) {
        this.userName = userName;
        this.name = name;
        this.idCardFontUrl = idCardFontUrl;
        this.idCardFontRelativeUrl = idCardFontRelativeUrl;
        this.idCardBackUrl = idCardBackUrl;
        this.idCardBackRelativeUrl = idCardBackRelativeUrl;
        this.idCardHandUrl = idCardHandUrl;
        this.idCardHandRelativeUrl = idCardHandRelativeUrl;
        this.idCardNo = idCardNo;
        this.merchantName = merchantName;
        this.bussinessLicense = bussinessLicense;
        this.bussinessLicenseUrl = bussinessLicenseUrl;
        this.bussinessLicenseRelativeUrl = bussinessLicenseRelativeUrl;
        this.authState = authState;
        this.remark = remark;
        this.address = address;
        this.imgRelativeUrl = imgRelativeUrl;
        this.imgUrl = imgUrl;
        this.invoiceUrl = invoiceUrl;
        this.invoiceRelativeUrl = invoiceRelativeUrl;
        this.permitPic = permitPic;
        this.permitRelativePicUrl = permitRelativePicUrl;
        this.realNameState = realNameState;
        this.signAgreementState = signAgreementState;
        this.commissionAgentName = commissionAgentName;
        this.commissionAgentCard = commissionAgentCard;
        this.commissionAgentMobile = commissionAgentMobile;
        this.isWhiteName = isWhiteName;
    }

    /**
     * Leaves every field null, though the three status getters still read as an empty string.
     */
    public IdentityInfo() {
    }

    /**
     * Returns the public field as it stands, so a direct assignment to name shows up here at once.
     */
    public String getName() {
        return this.name;
    }

    public String getPermitPic() {
        return this.permitPic;
    }

    public String getPermitRelativePicUrl() {
        return this.permitRelativePicUrl;
    }

    public String getRealNameState() {
        // Maps null to "" so callers can call equals on the result without a null check: an unset
        // field gives "" and a stored "1" gives "1". A stored empty string also comes back as "",
        // so the result cannot tell unset from empty.
        String realNameState = this.realNameState;
        return realNameState == null ? "" : realNameState;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSignAgreementState() {
        // Same null-to-empty mapping as getRealNameState; the field itself stays null.
        String signAgreementState = this.signAgreementState;
        return signAgreementState == null ? "" : signAgreementState;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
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

    /**
     * A plain getter that returns null when address was never set, unlike the three status
     * getters.
     */
    public String getAddress() {
        return this.address;
    }

    public void setPermitPic(String permitPic) {
        this.permitPic = permitPic;
    }

    public String getAuthState() {
        return this.authState;
    }

    public void setPermitRelativePicUrl(String permitRelativePicUrl) {
        this.permitRelativePicUrl = permitRelativePicUrl;
    }

    public String getBussinessLicense() {
        return this.bussinessLicense;
    }

    public void setRealNameState(String realNameState) {
        this.realNameState = realNameState;
    }

    public String getBussinessLicenseRelativeUrl() {
        return this.bussinessLicenseRelativeUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBussinessLicenseUrl() {
        return this.bussinessLicenseUrl;
    }

    public void setSignAgreementState(String signAgreementState) {
        this.signAgreementState = signAgreementState;
    }

    public String getCommissionAgentCard() {
        return this.commissionAgentCard;
    }

    /**
     * Because the field is private, this setter is the only way to change userName after
     * construction.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCommissionAgentMobile() {
        return this.commissionAgentMobile;
    }

    public String getCommissionAgentName() {
        return this.commissionAgentName;
    }

    public String getIdCardBackRelativeUrl() {
        return this.idCardBackRelativeUrl;
    }

    public String getIdCardBackUrl() {
        return this.idCardBackUrl;
    }

    public String getIdCardFontRelativeUrl() {
        return this.idCardFontRelativeUrl;
    }

    public String getIdCardFontUrl() {
        return this.idCardFontUrl;
    }

    public String getIdCardHandRelativeUrl() {
        return this.idCardHandRelativeUrl;
    }

    public String getIdCardHandUrl() {
        return this.idCardHandUrl;
    }

    public String getIdCardNo() {
        return this.idCardNo;
    }

    public String getImgRelativeUrl() {
        return this.imgRelativeUrl;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getInvoiceRelativeUrl() {
        return this.invoiceRelativeUrl;
    }

    public String getInvoiceUrl() {
        return this.invoiceUrl;
    }

    public String getIsWhiteName() {
        // Same null-to-empty mapping, so an unset white-name flag reads as "".
        String isWhiteName = this.isWhiteName;
        return isWhiteName == null ? "" : isWhiteName;
    }

    public String getMerchantName() {
        return this.merchantName;
    }
}
