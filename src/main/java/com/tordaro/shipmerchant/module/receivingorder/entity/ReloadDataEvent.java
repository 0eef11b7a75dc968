/*
 * Empty serializable type with no fields; only its class carries meaning.
 */
package com.tordaro.shipmerchant.module.receivingorder.entity;

import java.io.Serializable;

public class ReloadDataEvent implements Serializable {
}
