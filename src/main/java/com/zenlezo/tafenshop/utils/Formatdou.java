/*
 * Always two decimals, rounded half-even by DecimalFormat: 2 gives "2.00", 0.5 gives "0.50".
 */
package com.zenlezo.tafenshop.utils;

import java.text.DecimalFormat;

/**
 * 金额保留两位小数（不足1元保留整数位的0，如"0.50"）
 */
public class Formatdou {

    public static String formatdou(double d) {
        return new DecimalFormat("0.00").format(d);
    }
}
