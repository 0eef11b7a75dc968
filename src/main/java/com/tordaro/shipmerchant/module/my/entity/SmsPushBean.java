/*
 * Describes an SMS template entry: its id, template code and name, level, parent code, system,
 * remark, and flags for sending and use. It extends Commonbase, so it also carries the fields of
 * that base, and adds only plain accessors.
 */
package com.tordaro.shipmerchant.module.my.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

public class SmsPushBean extends Commonbase {
    private String id;
    /**
     * isSend is an int while isUse is a String, so callers must test the two flags in different
     * ways.
     */
    private int isSend;
    private String isUse;
    /**
     * Primitive ints default to 0 when they are never set, while the String fields default to
     * null.
     */
    private int level;
    private String parentCode;
    private String remark;
    private String system;
    private String templateCode;
    private String templateName;

    public String getId() {
        return id;
    }

    public int getIsSend() {
        return isSend;
    }

    public String getIsUse() {
        return isUse;
    }

    public int getLevel() {
        return level;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getRemark() {
        return remark;
    }

    public String getSystem() {
        return system;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

}
