/*
 * Holds one entry made of an icon URL, an id, a menu id, a short-cut name, a sort value, a target
 * terminal and a target URL, all strings with plain getters and setters and no checks.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class HomeBanner extends Commonbase implements Serializable {

    private String iconUrl;
    private String id;
    private String menuId;
    private String shortCutName;
    /**
     * sort is a String, so ordering entries by it compares text unless it is parsed first: as text
     * "10" sorts before "9".
     */
    private String sort;
    private String targetTerminal;
    /**
     * targetUrl and targetTerminal are stored independently, and nothing here checks that the URL
     * is well formed or suits the terminal.
     */
    private String targetUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getShortCutName() {
        return shortCutName;
    }

    public String getSort() {
        return sort;
    }

    public String getTargetTerminal() {
        return targetTerminal;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setShortCutName(String shortCutName) {
        this.shortCutName = shortCutName;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTargetTerminal(String targetTerminal) {
        this.targetTerminal = targetTerminal;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

}
