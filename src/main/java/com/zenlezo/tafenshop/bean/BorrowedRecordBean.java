/*
 * Models the loan-record reply as data, then loanList, then a page of totalPages plus the loans.
 * Each loan holds its creation time, an int state and three amounts. Gson fills the private fields
 * by JSON key name, and with no setters the beans are only read after parsing.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the loan records (BorrowedRecordManager, "BORROWEDRECORD").
 */
public class BorrowedRecordBean implements Serializable {

    private DataBeanX data;
    private int error;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private LoanListBean loanList;

        public LoanListBean getLoanList() {
            return loanList;
        }

        public static class LoanListBean implements Serializable {

            /**
             * The total page count lets a pager stop asking once the last page is loaded.
             */
            private int totalPages;
            private List<DataBean> data;

            public int getTotalPages() {
                return totalPages;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean implements Serializable {

                private String create_time;
                /**
                 * Parsed as an int, so a missing key leaves 0, and a non-numeric value makes Gson
                 * fail the whole parse.
                 */
                private int loan_state;
                /**
                 * The amounts are strings, so they display exactly as sent but need parsing before
                 * any arithmetic.
                 */
                private String loan_money;
                private String act_loanmoney;
                private String act_repaymoney;

                public String getCreate_time() {
                    return create_time;
                }

                public int getLoan_state() {
                    return loan_state;
                }

                public String getLoan_money() {
                    return loan_money;
                }

                public String getAct_loanmoney() {
                    return act_loanmoney;
                }

                public String getAct_repaymoney() {
                    return act_repaymoney;
                }
            }
        }
    }
}
