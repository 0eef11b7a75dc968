/*
 * Declares a single callback that receives a unit and a price string.
 */
package com.tordaro.shipmerchant.module.goods.others;

//价格回调接口
public interface PricerCallback {
    void onPriceChosen(String unit, String priceStr);
}
