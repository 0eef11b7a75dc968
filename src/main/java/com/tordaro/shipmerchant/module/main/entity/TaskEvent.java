/*
 * Declares no fields or methods, so only the type itself carries information.
 */
package com.tordaro.shipmerchant.module.main.entity;

import java.io.Serializable;

public class TaskEvent implements Serializable {
}
