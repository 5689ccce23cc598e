/*
 * Holds the reply to a payment SMS request, whose only data is the orderNo string; getData returns
 * null when the reply has no data.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply to a payment SMS request (PaySMSManager / CardBindingManager, "PAYSENDCODE").
 */
public class PaySmsBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
