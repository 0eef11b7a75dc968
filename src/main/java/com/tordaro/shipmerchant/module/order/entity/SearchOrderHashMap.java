/*
 * Wraps a public HashMap of string parameters, and the getter and setter hand over the same map
 * instance, so changes made by either side are shared.
 */
package com.tordaro.shipmerchant.module.order.entity;

import java.io.Serializable;
import java.util.HashMap;

public class SearchOrderHashMap implements Serializable {

    public HashMap<String, String> params;

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
