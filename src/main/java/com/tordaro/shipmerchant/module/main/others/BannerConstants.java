/*
 * Declares an empty class that cannot be extended and has no members.
 */
package com.tordaro.shipmerchant.module.main.others;

public final class BannerConstants {
}
