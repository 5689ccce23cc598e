package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply of the wealth income records (WealthRecordManager, "WEALTHRECORD").
 */
public class WealthRecordBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
