package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply of the invitation/share details (InviteMsgManager, "INVITEMSG").
 */
public class InviteBean implements Serializable {

    private int error;
    private String msg;
}
