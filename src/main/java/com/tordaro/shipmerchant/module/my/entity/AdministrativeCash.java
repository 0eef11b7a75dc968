/*
 * Payload of the region download response, with the AdministrativeAddress under areaCash; the
 * manager saves regions only when areaCash is non-null.
 */
package com.tordaro.shipmerchant.module.my.entity;

import com.tordaro.shipmerchant.common.data.network.Commonbase;

import java.io.Serializable;

public class AdministrativeCash extends Commonbase implements Serializable {

        public static final long serialVersionUID = 718L;

        private AdministrativeAddress areaCash;

        public AdministrativeAddress getAreaCash() {
            return areaCash;
        }

        public void setAreaCash(AdministrativeAddress areaCash) {
            this.areaCash = areaCash;
        }
    }
