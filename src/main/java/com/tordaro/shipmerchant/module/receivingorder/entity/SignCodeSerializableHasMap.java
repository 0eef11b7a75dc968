/*
 * Carries a string-to-string parameter map as a Serializable object, reachable both through the
 * public field and through accessors that hand back the same map reference.
 */
package com.tordaro.shipmerchant.module.receivingorder.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.HashMap;

public class SignCodeSerializableHasMap extends Commonbase implements Serializable {
    public HashMap<String, String> params;

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
}
