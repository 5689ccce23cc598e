/*
 * Gson fills the private fields by JSON key name. Only the order number is read back, since error
 * and msg have no getters.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply to commit-order (CommitOrderManager, "COMMITORDER"); order_sn sits at the top level.
 */
public class AddOrderBean implements Serializable {

    private int error;
    private String msg;
    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
