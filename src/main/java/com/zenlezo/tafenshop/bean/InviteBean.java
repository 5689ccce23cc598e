/*
 * Holds the share details: data gives title, content and url as strings, which a share action
 * reads as is, and any of them may be null if the reply omits it.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply of the invitation/share details (InviteMsgManager, "INVITEMSG").
 */
public class InviteBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String content;
        private String url;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
