/*
 * Empty final utility class with no members.
 */
package com.tordaro.shipmerchant.common.ui;

public final class UiUtils {
}
