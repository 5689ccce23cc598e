package com.zenlezo.tafenshop.utils;

public class RateUtils {
    /**************
     * 由年利率（百分数）获得日利率
     */
    public static double getRate(double yearRate) {
        //年利率除以100变为小数点利率
        //日利率除365变为日利率
        yearRate = (yearRate / 100) / 365;
        return yearRate;
    }
}
