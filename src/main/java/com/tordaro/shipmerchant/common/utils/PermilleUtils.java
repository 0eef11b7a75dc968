/*
 * Builds, once at class load, a list of permille labels from 0 to 30 in steps of 0.5, plus two
 * maps that convert between each label and its decimal ratio string. formatLossDescription turns a
 * stored permille ratio, a total weight, a unit and a unit price into a two-line loss allowance
 * text. It uses multiplyPrecise for decimal-exact products and formatDecimal to trim trailing
 * zeros.
 */
package com.tordaro.shipmerchant.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 千分比的工具类
 */
public class PermilleUtils {
    public static List<String> PERMILLE_LABELS = new ArrayList<>();
    public static Map<String, String> PERMILLE_TO_RATIO = new HashMap<>();
    public static Map<String, String> RATIO_TO_PERMILLE = new HashMap<>();
    static {
        BigDecimal max = new BigDecimal(30);
        // Steps of 0.5 are exact in binary, so the double loop reaches 30.0 and yields 61 labels
        // such as "0.0‰", "0.5‰" and "30.0‰".
        for (double i = 0; i <= max.doubleValue(); i += 0.5) {
            String permilleVal = (i + "‰");
            double r = (i == 0) ? 0 : i / 1000d;
            // Zero maps to "0.0" explicitly; any other value is divided by 1000, so 1.5 becomes
            // the ratio "0.0015".
            String ratioVal = (i == 0) ? "0.0" : String.valueOf(r);
            PERMILLE_LABELS.add(permilleVal);
            PERMILLE_TO_RATIO.put(permilleVal, ratioVal );
            RATIO_TO_PERMILLE.put(ratioVal, permilleVal );
        }
    }

    /**
     *
     * @param weightUnit 单位
     * @return 亏吨扣罚描述文案
     */
    public static String formatLossDescription(String permille, String totalWeight, String weightUnit, String unitPrice, String demerit, String isSumGreatPermille) {
        String tmpLossDescription = "";
        try {
            // A blank or zero unit price short-circuits to "无"; a non-numeric one throws, and the
            // catch returns "".
            if (((TextUtils.isEmpty(unitPrice) || Double.valueOf(unitPrice) == 0))) {
                // 没有扣罚单价时返回"无"
                tmpLossDescription = "无";
            } else {
                String desc = "";
                if (!TextUtils.isEmpty(permille)) {
                    // permille holds a ratio: for example, "0.002" times 1000 gives 2.0, shown as
                    // "2.0‰".
                    desc = multiplyPrecise(Double.valueOf(permille), 1000) + "‰";
                    // For demerit values other than "0" and "1", the allowed loss weight is
                    // appended: a ratio of 0.002 with totalWeight "500" gives 1.0, printed as "(1"
                    // + weightUnit + ")". An empty totalWeight throws here and ends in "".
                    if (!"0".equals(demerit) && !"1".equals(demerit)) {
                        double lossWeight = multiplyPrecise(Double.valueOf(permille), Double.valueOf(totalWeight));
                        desc += "(" + formatDecimal(lossWeight, 6) + weightUnit + ")";
                    }
                }
                if ("1".equals(isSumGreatPermille)) {
                    tmpLossDescription = String.format("允许损耗值：%1$s\n亏吨扣罚：%2$s元/%3$s", desc, unitPrice, weightUnit);
                } else {
                    tmpLossDescription = String.format("允许损耗值：%1$s\n亏吨扣罚：%2$s元/%3$s", desc, unitPrice, weightUnit);
                }
            }
            return tmpLossDescription;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Both operands go through Double.toString into BigDecimal, so the product uses their decimal
     * forms: 0.1×3 gives 0.3 rather than 0.30000000000000004.
     */
    public static double multiplyPrecise(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 格式化double数据：scale 等于0时取整，大于0时最多保留六位小数
     *
     * @param d     数据
     * @param scale 不能小于0
     * @return
     */
    public static String formatDecimal(double d, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The   scale   must   be   a   positive   integer   or   zero");
        }
        if (scale == 0) {
            DecimalFormat df = new DecimalFormat("0");
            return df.format(d);
        } else {
            // Any scale above 0 behaves the same, keeping at most six decimals and no trailing
            // zeros; for example, 1.2500 becomes "1.25".
            DecimalFormat df = new DecimalFormat("0.######");
            return df.format(d);
        }
    }
}
