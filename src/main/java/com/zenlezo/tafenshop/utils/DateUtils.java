/*
 * Formats a Unix time in seconds with a SimpleDateFormat pattern, in the default time zone.
 */
package com.zenlezo.tafenshop.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public class DateUtils {

    /**
     * 按pattern格式化以秒为单位的时间戳
     */
    public static String formatSecond(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time * 1000));
    }
}
