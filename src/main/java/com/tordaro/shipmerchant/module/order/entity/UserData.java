/*
 * Carries a public list of UserDetail and an int total, reachable directly or through getters and
 * setters.
 */
package com.tordaro.shipmerchant.module.order.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;
import java.util.List;

public class UserData extends Commonbase implements Serializable {
    public List<UserDetail> userList;

    /**
     * Defaults to 0 and is set apart from userList, so it need not match that list's size.
     */
    public int total;

    public int getTotal() {
        return total;
    }

    public List<UserDetail> getUserList() {
        return userList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserList(List<UserDetail> userList) {
        this.userList = userList;
    }
}
