/*
 * Holds user account data: login account and passwd, name, role strings, head URL, credit flags
 * and key strings. Several fields have getters and setters, but userName, userId, merchantId,
 * phone, aesSecret and creditExtension have getters only, so no method of this class assigns them
 * and they stay null unless written from outside its methods. authState, role and secretKey are
 * public and can also be set directly.
 */
package com.tordaro.shipmerchant.module.user.entity;

import java.io.Serializable;

public class User implements Serializable {
    public String authState;
    public String role;
    private String headUrl;
    /**
     * Separate from creditExtension; each has its own getter and neither is derived from the
     * other. getIsCreditExtension returns the raw value, null included, unlike the MerchantInfo
     * getter, which reports null as "0".
     */
    private String isCreditExtension;
    private String loginAccount;
    private String name;
    private String passwd;
    private String roleNum;
    public String secretKey;
    // Keys of the decrypted login reply, read by MerchantApi.
    private String userName;
    private String userId;
    private String merchantId;
    private String phone;
    private String aesSecret;
    private String creditExtension;

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPhone() {
        return phone;
    }

    public String getAesSecret() {
        return aesSecret;
    }

    public String getCreditExtension() {
        return creditExtension;
    }

    public String getAuthState() {
        return authState;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIsCreditExtension() {
        return isCreditExtension;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getName() {
        return name;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getRole() {
        return role;
    }

    /**
     * Maps null to "" so callers can compare or call methods on the result without a null check;
     * the other getters here return stored values as they are, null included.
     */
    public String getRoleNum() {
        return roleNum == null ? "" : roleNum;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsCreditExtension(String isCreditExtension) {
        this.isCreditExtension = isCreditExtension;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
