/*
 * Holds a merchant account's profile as mutable strings plus an Integer flag, a CSSCustomField and
 * a nested WechatInfo, on top of Commonbase. It is filled through the 27-argument constructor,
 * through setters, or by writing its public fields directly. Most fields are public, while
 * companyCode, intermediateModelState, userName, isCarrierCompany and wechatInfo are private.
 * Every getter returns the stored value unchanged except getIsCreditExtension, which substitutes a
 * default. No method validates or cross-checks fields, so consistency between related values
 * depends on whoever fills the object.
 */
package com.tordaro.shipmerchant.module.user.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class MerchantInfo extends Commonbase implements Serializable {
    /**
     * Fixed so the serialization stream identifier does not change when fields are added or
     * reordered; Java serialization reads it whatever its access modifier. Changing the number
     * makes previously serialized instances fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 45L;

    /**
     * Public fields here and below can be assigned directly, bypassing the setters; each setter is
     * a plain assignment, so both routes give the same result.
     */
    public String authState;
    public String bankName;
    private String companyCode;
    public String bizBankName;
    public String commissionAgentCard;
    public String commissionAgentMobile;
    public String commissionAgentName;
    public String depositBankName;
    private String intermediateModelState;
    /**
     * Read through getIsCreditExtension, which reports null as "0"; reading the field directly
     * still yields null.
     */
    public String isCreditExtension;
    public String isWhiteName;
    public String merchant;
    public String name;
    public String openAccount;
    public String qrCode;
    public String realNameState;
    public String signAgreementState;
    public String imageUrl;
    public String roleNum;
    private String userName;

    public String payCodeState;

    public String getQrCode() {
        return qrCode;
    }

    public String getRealNameState() {
        return realNameState;
    }

    public String getRoleNum() {
        return roleNum;
    }

    public String getSignAgreementState() {
        return signAgreementState;
    }

    /**
     * Leaves every field null except intermediateModelState, which becomes an empty string so
     * getIntermediateModelState returns "" rather than null on a fresh object. The full
     * constructor does not apply this and stores whatever it is given, null included.
     */
    public MerchantInfo() {
        intermediateModelState = "";
    }

    /**
     * Copies all 27 arguments into the same-named fields, one assignment each, with no checks.
     * Twenty-four parameters are Strings and many sit next to each other, so passing two in
     * swapped order still compiles; the order here differs from the field declaration order, so
     * callers must follow this signature. wechatInfo and customerServiceSystemCustomField are
     * stored as the same references passed in, so later changes to those objects show through this
     * one.
     */
    public MerchantInfo(String userName, String name, String merchant, String qrCode, String payCodeState,
                        String imageUrl, String roleNum, String companyCode, String intermediateModelState, String openAccount,
                        String bankName, String bizBankName, String depositBankName, String realNameState,
                        String signAgreementState, String commissionAgentName, String commissionAgentCard,
                        String commissionAgentMobile, String authState,String isWhiteName, String isCreditExtension,
                        Integer isCarrierCompany, String customerServiceSystemUserId,
                        String customerServiceSystemNickName, String isPushControl,
                        CSSCustomField customerServiceSystemCustomField, WechatInfo wechatInfo) {
        this.userName = userName;
        this.name = name;
        this.merchant = merchant;
        this.qrCode = qrCode;
        this.payCodeState = payCodeState;
        this.imageUrl = imageUrl;
        this.roleNum = roleNum;
        this.companyCode = companyCode;
        this.intermediateModelState = intermediateModelState;
        this.openAccount = openAccount;
        this.bankName = bankName;
        this.bizBankName = bizBankName;
        this.depositBankName = depositBankName;
        this.realNameState = realNameState;
        this.signAgreementState = signAgreementState;
        this.commissionAgentName = commissionAgentName;
        this.commissionAgentCard = commissionAgentCard;
        this.commissionAgentMobile = commissionAgentMobile;
        this.authState = authState;
        this.isWhiteName = isWhiteName;
        this.isCreditExtension = isCreditExtension;
        // Assigns to a field declared near the end of the class; Java allows this because field
        // declarations are in scope throughout the class body.
        this.isCarrierCompany = isCarrierCompany;
        this.customerServiceSystemUserId = customerServiceSystemUserId;
        this.customerServiceSystemNickName = customerServiceSystemNickName;
        this.isPushControl = isPushControl;
        this.customerServiceSystemCustomField = customerServiceSystemCustomField;
        this.wechatInfo = wechatInfo;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBizBankName(String bizBankName) {
        this.bizBankName = bizBankName;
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

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setDepositBankName(String depositBankName) {
        this.depositBankName = depositBankName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIntermediateModelState(String intermediateModelState) {
        this.intermediateModelState = intermediateModelState;
    }

    public void setIsCreditExtension(String isCreditExtension) {
        this.isCreditExtension = isCreditExtension;
    }

    public void setIsWhiteName(String isWhiteName) {
        this.isWhiteName = isWhiteName;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenAccount(String openAccount) {
        this.openAccount = openAccount;
    }

    public void setPayCodeState(String payCodeState) {
        this.payCodeState = payCodeState;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setRealNameState(String realNameState) {
        this.realNameState = realNameState;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setSignAgreementState(String signAgreementState) {
        this.signAgreementState = signAgreementState;
    }

    public String getAuthState() {
        return authState;
    }

    public String getBizBankName() {
        return bizBankName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCommissionAgentCard() {
        return commissionAgentCard;
    }

    public String getCommissionAgentMobile() {
        return commissionAgentMobile;
    }

    public String getCommissionAgentName() {
        return commissionAgentName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getDepositBankName() {
        return depositBankName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsWhiteName() {
        return isWhiteName;
    }

    /**
     * Maps null to "0", so an instance built with the no-arg constructor reports "0". An empty
     * string is not null and passes through as "", which does not equal "0".
     */
    public String getIsCreditExtension() {
        return isCreditExtension == null ? "0" : isCreditExtension;
    }

    public String getIntermediateModelState() {
        return intermediateModelState;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getName() {
        return name;
    }

    public String getOpenAccount() {
        return openAccount;
    }

    public String getPayCodeState() {
        return payCodeState;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCustomerServiceSystemUserId() {
        return customerServiceSystemUserId;
    }

    public void setCustomerServiceSystemUserId(String customerServiceSystemUserId) {
        this.customerServiceSystemUserId = customerServiceSystemUserId;
    }

    public String getCustomerServiceSystemNickName() {
        return customerServiceSystemNickName;
    }

    public void setCustomerServiceSystemNickName(String customerServiceSystemNickName) {
        this.customerServiceSystemNickName = customerServiceSystemNickName;
    }

    public String getIsPushControl() {
        return isPushControl;
    }

    public void setIsPushControl(String isPushControl) {
        this.isPushControl = isPushControl;
    }

    public CSSCustomField getCustomerServiceSystemCustomField() {
        return customerServiceSystemCustomField;
    }

    public void setCustomerServiceSystemCustomField(CSSCustomField customerServiceSystemCustomField) {
        this.customerServiceSystemCustomField = customerServiceSystemCustomField;
    }

    public Integer getIsCarrierCompany() {
        return isCarrierCompany;
    }

    public void setIsCarrierCompany(Integer isCarrierCompany) {
        this.isCarrierCompany = isCarrierCompany;
    }

    public WechatInfo getWechatInfo() {
        return wechatInfo;
    }

    public void setWechatInfo(WechatInfo wechatInfo) {
        this.wechatInfo = wechatInfo;
    }

    /**
     * Declared after the accessors that use them; position has no effect on behaviour.
     * isCarrierCompany is a boxed Integer, so it can be null, and unboxing a null value to int
     * throws NullPointerException.
     */
    private Integer isCarrierCompany;
    public String customerServiceSystemUserId;
    public String customerServiceSystemNickName;
    public String isPushControl;
    public CSSCustomField customerServiceSystemCustomField;

    /**
     * Serialized together with this object as a non-transient field; WechatInfo carries its own
     * fixed serialVersionUID.
     */
    private WechatInfo wechatInfo;
}
