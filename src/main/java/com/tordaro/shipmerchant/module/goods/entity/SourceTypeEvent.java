/*
 * Carries an index and a source type as public strings, set either by the two-argument constructor
 * or by setters. The no-argument constructor leaves both null.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import java.io.Serializable;

public class SourceTypeEvent implements Serializable {
    /**
     * Kept as text rather than a number, so comparisons on it are string comparisons.
     */
    public String index;
    public String sourceType;

    public SourceTypeEvent() {

    }

    public SourceTypeEvent(String index, String sourceType) {
        super();
        this.index = index;
        this.sourceType = sourceType;
    }

    public String getIndex() {
        return index;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
