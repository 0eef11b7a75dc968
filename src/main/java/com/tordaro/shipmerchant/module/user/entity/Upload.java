/*
 * Carries two image location strings, imgFileUrl and imgUrl, on top of Commonbase; both fields are
 * public and their accessors read and assign them with no defaults.
 */
package com.tordaro.shipmerchant.module.user.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class Upload extends Commonbase implements Serializable {
    public String imgFileUrl;
    public String imgUrl;

    public String getImgFileUrl() {
        return imgFileUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgFileUrl(String imgFileUrl) {
        this.imgFileUrl = imgFileUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
