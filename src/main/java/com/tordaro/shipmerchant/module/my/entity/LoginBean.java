/*
 * Holds a user's login details and role. Its role checks decide prepay and prepay-audit
 * permission. All getters except getName map null to "", but userName, password, headUrl and name
 * are also public fields, so direct reads of them can still see null.
 */
package com.tordaro.shipmerchant.module.my.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class LoginBean extends Commonbase implements Serializable {
    public String userName;
    public String password;
    public String headUrl;
    public String name;
    private String roleNum;
    private String merchant;
    private String role;


    /**
     * The only constructor, so every field value must be given when the object is created.
     */
    public LoginBean(String userName, String password, String headUrl, String name, String roleNum, String merchant, String role) {
        this.userName = userName;
        this.password = password;
        this.headUrl = headUrl;
        this.name = name;
        this.roleNum = roleNum;
        this.merchant = merchant;
        this.role = role;
    }

    public String getHeadUrl() {
        return headUrl == null ? "" : headUrl;
    }

    public String getMerchant() {
        return merchant == null ? "" : merchant;
    }

    public String getName() {
        // Unlike the other getters this one returns the raw field, so it can return null.
        return name;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public String getRole() {
        return role == null ? "" : role;
    }

    public String getRoleNum() {
        return roleNum == null ? "" : roleNum;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public boolean isRoleSix() {
        // Each role check goes through the null-safe getRole, so an unset role makes every check
        // return false instead of throwing. Only role is tested here, not roleNum.
        return getRole().equals("6");
    }

    public boolean isRoleTwo() {
        return getRole().equals("2");
    }

    public boolean isRoleSeven() {
        return getRole().equals("7");
    }

    public boolean isRoleFour() {
        return getRole().equals("4");
    }

    public boolean isRoleThree() {
        return getRole().equals("3");
    }

    public boolean isRoleFive() {
        return getRole().equals("5");
    }

    /**
     * Prepaying freight draws on the wallet, so it follows the wallet roles of the my page: the
     * account roles "2" and "7" may prepay, role "6" may audit prepayments.
     */
    public boolean hasPrePayPermission() {
        return isRoleTwo() || isRoleSeven();
    }

    /**
     * Only role "6" grants this; it does not overlap with hasPrePayPermission, which checks roles
     * "2" and "7".
     */
    public boolean hasPrePayAuditPermission() {
        return isRoleSix();
    }


    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleNum(String roleNum) {
        this.roleNum = roleNum;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
