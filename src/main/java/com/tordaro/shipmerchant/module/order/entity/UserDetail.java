/*
 * Holds a user's name and userId as strings, and both stay null after the no-argument constructor
 * until they are set.
 */
package com.tordaro.shipmerchant.module.order.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class UserDetail extends Commonbase  implements Serializable {
    public String name;
    public String userId;

    public UserDetail(){}

    /**
     * The arguments come userId first, then name, the reverse of the field order, so swapping them
     * stores each value in the wrong field.
     */
    public UserDetail(String userId,String name) {
        this.name = name;
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
