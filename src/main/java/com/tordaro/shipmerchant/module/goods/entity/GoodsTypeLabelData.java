/*
 * Holds a total count and a list of GoodsTypeLabel items, both as public fields that are also
 * exposed through getters and setters.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import java.util.List;

public class GoodsTypeLabelData {
    public int total;
    public List<GoodsTypeLabel> labelList;

    public List<GoodsTypeLabel> getLabelList() {
        return labelList;
    }

    public int getTotal() {
        return total;
    }

    public void setLabelList(List<GoodsTypeLabel> labelList) {
        this.labelList = labelList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
