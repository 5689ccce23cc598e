/*
 * Holds one page of overdue loans: data is a DataBeanX with totalPages and a list of DataBean
 * rows, each with a borrow id, a name, a phone, a loan amount, an overdue day count and an overdue
 * amount. The amounts stay Strings while over_days is an int, so a missing day count reads as 0.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the overdue loans (OverdueListManager, "OVERDUELIST").
 */
public class OverdueListBean implements Serializable {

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

            private String borrowID;
            private String cardusername;
            private String mobile_phone;
            private String act_loanmoney;
            private int over_days;
            /**
             * The same name over_moeny appears in WantCollectBean; renaming either field breaks
             * its link to the reply key.
             */
            private String over_moeny;

            public String getBorrowID() {
                return borrowID;
            }

            public String getCardusername() {
                return cardusername;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public String getAct_loanmoney() {
                return act_loanmoney;
            }

            public int getOver_days() {
                return over_days;
            }

            public String getOver_moeny() {
                return over_moeny;
            }
        }
    }
}
