/*
 * An event with no fields, so only its type carries meaning.
 */
package com.tordaro.shipmerchant.module.main.entity;

import java.io.Serializable;

public class CancelOrderEvent implements Serializable {

    public CancelOrderEvent() {
    }
}
