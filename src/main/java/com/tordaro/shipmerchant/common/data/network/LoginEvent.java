/*
 * Empty serializable class with no fields or methods.
 */
package com.tordaro.shipmerchant.common.data.network;

import java.io.Serializable;

public class LoginEvent implements Serializable {

}
