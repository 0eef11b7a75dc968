/*
 * Describes one banner or shortcut entry: title, subtitle, link URLs, icon URL, id and shortcut
 * name. Every getter returns an empty string instead of null, so display code can use the values
 * directly, while setters store whatever they are given, null included.
 */
package com.tordaro.shipmerchant.module.main.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class BannerList extends Commonbase implements Serializable {
    private String iconUrl;
    private String title;
    private String url;
    private String id;
    private String shortCutName;
    private String sub_title;
    private String targetUrl;

    public BannerList() {
    }

    /**
     * Argument order differs from field order: sub_title comes before shortCutName, and iconUrl
     * and targetUrl come last, so positional callers must follow this signature.
     */
    public BannerList(String title, String url, String id, String sub_title, String shortCutName, String iconUrl, String targetUrl) {
        this.title = title;
        this.url = url;
        this.id = id;
        this.sub_title = sub_title;
        this.shortCutName = shortCutName;
        this.iconUrl = iconUrl;
        this.targetUrl = targetUrl;
    }

    /**
     * A field that is unset or null reads as "", so a caller cannot tell a missing value from an
     * empty one.
     */
    public String getIconUrl() {
        return iconUrl == null ? "" : iconUrl;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getShortCutName() {
        return shortCutName == null ? "" : shortCutName;
    }

    public String getSubTitle() {
        return sub_title == null ? "" : sub_title;
    }

    public String getTargetUrl() {
        return targetUrl == null ? "" : targetUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShortCutName(String shortCutName) {
        this.shortCutName = shortCutName;
    }

    public void setSubTitle(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
