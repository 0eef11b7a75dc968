/*
 * An empty Serializable type with no fields; instances differ only by their class.
 */
package com.tordaro.shipmerchant.module.goods.entity;

import java.io.Serializable;

public class UpdateGoodsEvent implements Serializable {

    public UpdateGoodsEvent() {
        super();
    }

}
