/*
 * Describes one goods type with an id, a type code and a display name, plus a selection flag that
 * starts false and is only changed by callers through setSelected. isTypeCode13 and isTypeCode0
 * test the code by exact string match.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import java.io.Serializable;

public class GoodsType implements Serializable{
    private String id;
    private String sourceTypeCode;
    private String sourceType;

    private boolean isSelected=false;

    public String getId() {
        return id;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceTypeCode() {
        return sourceTypeCode;
    }

    public boolean isTypeCode13(){
        // equals is called on the field, so this throws NullPointerException when sourceTypeCode
        // was never set; isTypeCode0 behaves the same way.
        return sourceTypeCode.equals("13");
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isTypeCode0(){
        return sourceTypeCode.equals("0");
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceTypeCode(String sourceTypeCode) {
        this.sourceTypeCode = sourceTypeCode;
    }
}
