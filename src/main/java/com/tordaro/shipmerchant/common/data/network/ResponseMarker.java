/*
 * Empty interface with no methods; implementing it adds only a type.
 */
package com.tordaro.shipmerchant.common.data.network;

public interface ResponseMarker {

}
