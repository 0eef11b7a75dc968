/*
 * Empty marker type accepted by a GlideImageEngine constructor; it holds nothing.
 */
package com.tordaro.shipmerchant.common.utils;

public final class ConstructorToken {
}
