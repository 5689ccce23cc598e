/*
 * Models one page of fund records: data.page gives totalPages for paging and a list of records,
 * each with money, create_time and state kept as strings. The outer type is DataBeanX and the row
 * type is DataBean, and only the suffix tells the two levels apart. totalPages is an int and reads
 * 0 if absent.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the fund records (FundsCenterManager, "FUNDSCENTER").
 */
public class FundsCenterBean implements Serializable {

    private DataBeanX data;
    private int error;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public static class PageBean implements Serializable {

            private int totalPages;
            private List<DataBean> data;

            public int getTotalPages() {
                return totalPages;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean implements Serializable {

                /**
                 * money is text, so parse it before summing; a null or empty value makes
                 * Double.parseDouble throw.
                 */
                private String money;
                private String create_time;
                private String state;

                public String getMoney() {
                    return money;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getState() {
                    return state;
                }
            }
        }
    }
}
