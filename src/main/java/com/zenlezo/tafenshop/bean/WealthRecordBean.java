/*
 * Holds one page of wealth income records: data is a DataBeanX with totalPages and a list of
 * DataBean rows, each holding a money amount, a create_time and a from_user, all as Strings.
 * create_time is text here, unlike the long add_time in the order beans.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the wealth income records (WealthRecordManager, "WEALTHRECORD").
 */
public class WealthRecordBean implements Serializable {

    private DataBeanX data;
    private int error;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private int totalPages;
        private List<DataBean> data;

        public int getTotalPages() {
            return totalPages;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String money;
            private String create_time;
            private String from_user;

            public String getMoney() {
                return money;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getFrom_user() {
                return from_user;
            }
        }
    }
}
