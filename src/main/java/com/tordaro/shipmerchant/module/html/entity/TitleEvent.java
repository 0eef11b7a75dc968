/*
 * Carries a page title and an optional URL; WebViewPageActivity's onTitleEvent subscriber receives
 * it and reads only the title.
 */
package com.tordaro.shipmerchant.module.html.entity;

import java.io.Serializable;

public class TitleEvent implements Serializable {

    public String url;

    public String title;

    public TitleEvent(String url, String title) {
        this.url = url;
        this.title = title;
    }

    /**
     * Leaves url null, which suits the title-only use in the page subscriber.
     */
    public TitleEvent(String title) {
        this.title = title;
    }

    public TitleEvent() {
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
