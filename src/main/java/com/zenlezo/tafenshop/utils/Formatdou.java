package com.zenlezo.tafenshop.utils;

import java.text.DecimalFormat;

/**
 * 金额保留两位小数（0格式化为".00"）
 */
public class Formatdou {

    public static String formatdou(double d) {
        return new DecimalFormat("#.00").format(d);
    }
}
