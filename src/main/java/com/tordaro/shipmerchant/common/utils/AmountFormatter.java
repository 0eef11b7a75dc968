/*
 * Null-tolerant arithmetic, comparison and text formatting for money amounts. subtract, add,
 * compare and formatTwoDecimals first turn each argument into a BigDecimal via toBigDecimal, so
 * bad input yields null, a fallback or "" rather than an exception. formatAmount and formatSigned
 * parse through Double and format with DecimalFormat patterns, and extractNumber pulls the first
 * number out of mixed text.
 */
package com.tordaro.shipmerchant.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountFormatter {
  // 默认标签
  public static final String DEFAULT_TAG = "z";

  /**
   * number1 - number2
   */
  public static BigDecimal subtract(Object number1, Object number2) {
    // A null or unparseable number2 counts as nothing, but a null number1 nulls the result:
    // subtract("5", "x") is 5 and subtract(null, 5) is null; add follows the same rule.
    BigDecimal b1 = toBigDecimal(number1);
    BigDecimal b2 = toBigDecimal(number2);

    if (b1 == null) {
      return null;
    }
    if (b2 == null) {
      return b1;
    }

    return b1.subtract(b2);
  }

  /**
   * number1 + number2
   */
  public static BigDecimal add(Object number1, Object number2) {
    BigDecimal b1 = toBigDecimal(number1);
    BigDecimal b2 = toBigDecimal(number2);

    if (b1 == null) {
      return null;
    }
    if (b2 == null) {
      return b1;
    }

    return b1.add(b2);
  }

  /**
   * number1 数值比较
   */
  public static int compare(Object number1, Object number2) {
    BigDecimal b1 = toBigDecimal(number1);
    BigDecimal b2 = toBigDecimal(number2);

    // Null ranks lowest: compare(null, 3) is -1, compare(3, null) is 1, and compare(null, null) is
    // -1 since number1 is tested first.
    if (b1 == null) {
      return -1;
    }
    if (b2 == null) {
      return 1;
    }

    return b1.compareTo(b2);
  }

  /**
   * Gives null for null, "", strings BigDecimal cannot parse, and any type besides String, Double,
   * Float, Integer, Long and BigDecimal.
   */
  public static BigDecimal toBigDecimal(Object number) {
    BigDecimal bigDecimal = null;

    if (number != null) {
      try {
        if (number instanceof String) {
          String data = (String) number;
          if (!TextUtils.isEmpty(data)) {
            bigDecimal = new BigDecimal(number.toString());
          }
        } else if (number instanceof Double) {
          // Double.toString keeps the short decimal form, so 0.1 stays 0.1 instead of the long
          // binary expansion that new BigDecimal(double) would give.
          bigDecimal = new BigDecimal(Double.toString((Double) number));
        } else if (number instanceof Float) {
          bigDecimal = new BigDecimal(Float.toString((Float) number));
        } else if (number instanceof Integer ||
            number instanceof Long) {
          bigDecimal = new BigDecimal(number.toString());
        } else if (number instanceof BigDecimal) {
          bigDecimal = (BigDecimal) number;
        } else {
        }
      } catch (NumberFormatException e) {
      }
    }

    return bigDecimal;
  }

  /**
   * 将number转换格式为2位小数的数
   */
  public static String formatTwoDecimals(Object number) {
    String result = "";

    BigDecimal bigDecimal = AmountFormatter.toBigDecimal(number);
    if (bigDecimal != null) {
      DecimalFormat df = new DecimalFormat("0.00");
      // DOWN truncates toward zero rather than rounding: 1.239 gives "1.23" and -1.239 gives
      // "-1.23"; unusable input gives "".
      bigDecimal = bigDecimal.setScale(2, RoundingMode.DOWN);
      result = df.format(bigDecimal);
    }

    return result;
  }



  public static String formatThousands(double value) {
    /*
     * 使用了默认的格式化实例
     */
    NumberFormat nf = NumberFormat.getNumberInstance(new Locale("en", "US"));
    DecimalFormat df = (DecimalFormat) nf;
    /*
     * 在格式化前设置保留小数位数
     */
    df.applyPattern("###,###.00");
    return df.format(value);
  }


  /**
   * 格式化浮点数(2位小数)
   */
  public static String formatAmount(String str) {
    NumberFormat format = new DecimalFormat("##########0.00");
    String formatted = "";
    // Null or "" gives "", unparseable text gives "0" rather than "0.00", and "3" gives "3.00".
    if (!TextUtils.isEmpty(str)) {
      formatted = "0";
      try {
        formatted = format.format(Double.valueOf(str).doubleValue());
      } catch (Exception e) {
        formatted = "0";
      }
    }
    return formatted;
  }

  /**
   * 正则表达式,获取字符串中的数字
   */
  public static String extractNumber(String str) {
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    /*
     * 使用了replaceAll()函数去除字符串中的分割字符
     */
    str = str.replaceAll(",", "");
    // The first run of digits and dots wins: "total 1,234.50 due" gives "1234.50", and "-5" gives
    // "5" since "-" is not matched.
    Pattern p = Pattern.compile("[0-9.]+");
    Matcher m = p.matcher(str);
    if (m.find()) {
      return m.group();
    } else {
      return null;
    }
  }

  /**
   * 带符号格式化(2位小数)
   */
  public static String formatSigned(String amount) {
    String sign = "";
    // The first character is taken as the sign: "+12.5" gives "+12.50" and a lone "-" gives "-0".
    if (amount.contains("+") || amount.contains("-")) {
      sign = amount.substring(0, 1);
      amount = amount.substring(1);
    }
    NumberFormat format = new DecimalFormat("######0.00");
    String digits = "";
    if (TextUtils.isEmpty(amount)) {
      digits = "0";
    }
    if (!TextUtils.isEmpty(amount)) {
      try {
        digits = format.format(Double.valueOf(amount).doubleValue());
      } catch (Exception e) {
        digits = "0";
      }
    }
    return sign + digits;
  }
}
