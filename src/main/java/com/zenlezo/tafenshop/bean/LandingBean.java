package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply to login (LandingManager, "LOGIN").
 */
public class LandingBean implements Serializable {

    private int error;
    private String msg;
}
