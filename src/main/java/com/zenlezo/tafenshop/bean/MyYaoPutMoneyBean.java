/*
 * Models the lending order reply: data gives totalmoney as a double, a loanList of loans, and
 * investInfo with a bank_info string. Each loan has bank_name, act_loanmoney as a double, and
 * loan_days, annual_money and id as strings. Values stored as doubles read 0.0 when absent, while
 * the string ones stay null.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the lending order (MyYaoPutMoneyManager, "MYYAOPUTMONEY").
 */
public class MyYaoPutMoneyBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * totalmoney is held separately from the loans, and nothing here ties it to their sum; for
         * example, loans of 500.0 and 300.0 give 800.0 only if a caller adds them.
         */
        private double totalmoney;
        private List<LoanListBean> loanList;
        private InvestInfoBean investInfo;

        public double getTotalmoney() {
            return totalmoney;
        }

        public List<LoanListBean> getLoanList() {
            return loanList;
        }

        public InvestInfoBean getInvestInfo() {
            return investInfo;
        }

        public static class InvestInfoBean implements Serializable {

            private String bank_info;

            public String getBank_info() {
                return bank_info;
            }
        }

        public static class LoanListBean implements Serializable {

            private String bank_name;
            private double act_loanmoney;
            private String loan_days;
            private String annual_money;
            private String id;

            public String getBank_name() {
                return bank_name;
            }

            public double getAct_loanmoney() {
                return act_loanmoney;
            }

            public String getLoan_days() {
                return loan_days;
            }

            public String getAnnual_money() {
                return annual_money;
            }

            public String getId() {
                return id;
            }
        }
    }
}
