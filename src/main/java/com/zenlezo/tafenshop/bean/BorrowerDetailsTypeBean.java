/*
 * Models a paged list of loans filtered by type: totalPages plus one page of DataBean entries.
 * Each entry carries borrower name, amount, annual rate, dates and an id. Gson fills the private
 * fields by JSON key name, and the beans are only read after parsing.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the loan list by type (BorrowerDetailRecordManager, "BORROWERDERAIL").
 */
public class BorrowerDetailsTypeBean implements Serializable {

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

            private String sys_repay_time;
            private String cardusername;
            /**
             * Amount and rate are doubles here, unlike the string amounts of the other loan
             * replies. Formatting for display happens wherever they are shown, and missing keys
             * leave 0.0.
             */
            private double act_loanmoney;
            private double annual_rate;
            private String loan_date;
            private String handle_time;
            /**
             * A string id, kept as received and never converted to a number.
             */
            private String id;

            public String getSys_repay_time() {
                return sys_repay_time;
            }

            public String getCardusername() {
                return cardusername;
            }

            public double getAct_loanmoney() {
                return act_loanmoney;
            }

            public double getAnnual_rate() {
                return annual_rate;
            }

            public String getLoan_date() {
                return loan_date;
            }

            public String getHandle_time() {
                return handle_time;
            }

            public String getId() {
                return id;
            }
        }
    }
}
