/*
 * Holds the contact reply: data carries three strings, tel, qq and weixin, each read as is, and
 * any one missing from the reply stays null, so display code should guard each one.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply of the customer-service contacts (ContactManager, "CONTACTUS").
 */
public class ContactBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String tel;
        private String qq;
        private String weixin;

        public String getTel() {
            return tel;
        }

        public String getQq() {
            return qq;
        }

        public String getWeixin() {
            return weixin;
        }
    }
}
