/*
 * An empty marker type that carries no data, so only its class tells a receiver anything.
 */
package com.tordaro.shipmerchant.module.my.entity;

import java.io.Serializable;

public class UpdateInfoEvent implements Serializable {
}
