/*
 * Holds one computed plan row: an int period and three Strings for total money, per-period refund
 * and interest, all filled through setters. Unlike the reply types, it does not implement
 * Serializable, so it cannot travel by Java serialization.
 */
package com.zenlezo.tafenshop.bean;

/**
 * One row of the instalment plan on the goods page, built by the app.
 */
public class GoodsRefundBean {

    private int period;
    private String totalMoney;
    private String refunds;
    private String interest;

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getRefunds() {
        return refunds;
    }

    public void setRefunds(String refunds) {
        this.refunds = refunds;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }
}
