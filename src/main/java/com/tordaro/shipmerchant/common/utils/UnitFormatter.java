package com.tordaro.shipmerchant.common.utils;

/**
 * Units and short forms for amounts shown on order and goods screens.
 */
public class UnitFormatter {

    /** Monthly-settled orders (isMonthly "1") are paid in 积分; all others in 元. */
    public static String getCurrencyUnit(String isMonthly) {
        return "1".equals(isMonthly) ? "积分" : "元";
    }

    /** See {@link StringUtils#truncate}. */
    public static String ellipsize(String str, int maxLength) {
        return StringUtils.truncate(str, maxLength);
    }
}
