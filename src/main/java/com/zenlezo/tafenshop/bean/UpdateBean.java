/*
 * Holds the update check reply: data carries an integer versionCode, a display versionName, a
 * description and a download URL string. versionCode is an int, so a reply without it reads as 0.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply of the update check (UpdateTask, "UPDATE").
 */
public class UpdateBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int versionCode;
        private String versionName;
        private String description;
        private String downloadUrl;

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDescription() {
            return description;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
