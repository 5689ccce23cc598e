/*
 * Holds the wealth summary reply: data carries three money amounts, totalMoney, useableMoney and
 * yaoQingMoney, all kept as Strings as received, so any sum or comparison needs parsing first.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply of the wealth summary (MyWealthManager, "MYWEALTH").
 */
public class UserWealthBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String totalMoney;
        private String useableMoney;
        private String yaoQingMoney;

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getUseableMoney() {
            return useableMoney;
        }

        public String getYaoQingMoney() {
            return yaoQingMoney;
        }
    }
}
