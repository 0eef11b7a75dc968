/*
 * Carries three string values, serverMoney, infoMoney and dispath, alongside the fields inherited
 * from Commonbase.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

public class DispathData extends Commonbase {
    private String serverMoney;
    private String infoMoney;
    public String dispath;

    /**
     * Unlike the two money getters, this one returns the raw value, which may be null.
     */
    public String getDispath() {
        return dispath;
    }

    public String getInfoMoney() {
        return infoMoney == null ? "" : infoMoney;
    }

    public String getServerMoney() {
        return serverMoney == null ? "" : serverMoney;
    }

    public void setDispath(String dispath) {
        this.dispath = dispath;
    }

    public void setInfoMoney(String infoMoney) {
        this.infoMoney = infoMoney;
    }

    public void setServerMoney(String serverMoney) {
        this.serverMoney = serverMoney;
    }
}
