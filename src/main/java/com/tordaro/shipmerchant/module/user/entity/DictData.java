/*
 * Dictionary entry that pairs a display label with its stored value; implementing LabelProvider
 * lets code that needs only a label take it.
 */
package com.tordaro.shipmerchant.module.user.entity;

import java.io.Serializable;

import label.LabelProvider;

public class DictData implements Serializable, LabelProvider {
    private String dictLabel;
    private String dictValue;

    /**
     * Returns the same dictLabel as getDictLabel; dictValue never becomes part of the label.
     */
    @Override
    public String getLabel() {
        return this.dictLabel;
    }

    public String getDictLabel() {
        return this.dictLabel;
    }

    public String getDictValue() {
        return this.dictValue;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
