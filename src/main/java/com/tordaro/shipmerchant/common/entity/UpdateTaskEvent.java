/*
 * Empty serializable class with no fields or methods; only its type carries meaning.
 */
package com.tordaro.shipmerchant.common.entity;

import java.io.Serializable;

public class UpdateTaskEvent implements Serializable {
}
