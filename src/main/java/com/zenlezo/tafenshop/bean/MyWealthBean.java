/*
 * Carries only an int error and a String msg, with no data part.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply to a repayment (PutRefundManager, "PUTREFUND").
 */
public class MyWealthBean implements Serializable {

    private int error;
    private String msg;
}
