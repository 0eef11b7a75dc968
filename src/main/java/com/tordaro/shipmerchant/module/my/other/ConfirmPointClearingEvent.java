/*
 * Confirms clearing of a single item by bundling whether it is checked, its source id and its
 * freight price as text. The constructor sets all three fields; checked and sourceId are also
 * public, so they can be changed without going through the setters.
 */
package com.tordaro.shipmerchant.module.my.other;

import java.io.Serializable;

/**
 逐笔清算确认
 */
public class ConfirmPointClearingEvent implements Serializable {

    public boolean checked;
    public String sourceId;
    private String freight;//货运价格，逐笔清算用

    public ConfirmPointClearingEvent(boolean checked, String sourceId, String freight) {
        this.checked = checked;
        this.sourceId = sourceId;
        this.freight = freight;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


}
