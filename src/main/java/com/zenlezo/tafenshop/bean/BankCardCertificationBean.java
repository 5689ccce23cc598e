/*
 * Models the bank-card list reply as data, then page, then data, where the innermost list holds
 * each card's number and bank name. Gson fills the private fields by JSON key name. No setters
 * exist, so the beans are only read after parsing.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the bank-card list (BankCardCertificationManager, "BANKCRADCERTIGICATION").
 */
public class BankCardCertificationBean implements Serializable {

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

            /**
             * This page level carries no totalPages, so the list is all the caller can read.
             */
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean implements Serializable {

                private String card_no;
                private String bank_name;

                public String getCard_no() {
                    return card_no;
                }

                public String getBank_name() {
                    return bank_name;
                }
            }
        }
    }
}
