/*
 * Holds the login reply, from which callers read only data.user_id, a String that stays null if
 * absent.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply to login (LandingManager, "LOGIN").
 */
public class LandingBean implements Serializable {

    private int error;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String user_id;

        public String getUser_id() {
            return user_id;
        }
    }
}
