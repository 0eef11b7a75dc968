/*
 * Declares a final class with no members in the user UI package.
 */
package com.tordaro.shipmerchant.module.user.ui;

public final class UserUiUtils {
}
