/*
 * Holds a response with an int error, a String msg and a DataBean that wraps exactly one
 * LoanInfoBean, so reaching a field takes getData().getLoanInfo(), and either step returns null if
 * unset. Every method only returns or assigns one field, and no class here implements
 * Serializable.
 */
package com.zenlezo.tafenshop.bean;

public class RefundBean {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private LoanInfoBean loanInfo;

        public LoanInfoBean getLoanInfo() {
            return loanInfo;
        }

        public void setLoanInfo(LoanInfoBean loanInfo) {
            this.loanInfo = loanInfo;
        }

        /**
         * Keeps dates and most amounts as Strings and counts as ints, unlike UserLoanBean in
         * HomeBean, which holds loan_date and sys_repay_time as long and its id as a String;
         * values copied between the two need parsing or String.valueOf.
         */
        public static class LoanInfoBean {

            /**
             * act_holdmoney, over_moeny and total_money are Strings, so computing with them
             * requires parsing, and a null or non-numeric value makes BigDecimal or
             * Double.parseDouble throw.
             */
            private String act_holdmoney;
            private String act_loanmoney;//本金
            private String annual_money;//利息
            /**
             * An int id defaulting to 0 when unset, so 0 can't be told apart from a missing id.
             */
            private int id;
            private String loan_date;
            private int loan_days;
            /**
             * over_days is an int and over_moeny a String; nothing here keeps them consistent, so
             * a nonzero over_days with a null over_moeny is a state callers can meet.
             */
            private int over_days;
            private String over_moeny;
            private String real_name;
            private String sys_repay_time;
            private String total_money;
            /**
             * A String, unlike the int loan_days and over_days, so numeric use needs
             * Integer.parseInt, which throws NumberFormatException on empty or non-numeric text.
             */
            private String total_stages;

            public String getSys_repay_time() {
                return sys_repay_time;
            }

            public void setSys_repay_time(String sys_repay_time) {
                this.sys_repay_time = sys_repay_time;
            }

            public String getAct_holdmoney() {
                return act_holdmoney;
            }

            public void setAct_holdmoney(String act_holdmoney) {
                this.act_holdmoney = act_holdmoney;
            }

            public String getAct_loanmoney() {
                return act_loanmoney;
            }

            public void setAct_loanmoney(String act_loanmoney) {
                this.act_loanmoney = act_loanmoney;
            }

            public String getAnnual_money() {
                return annual_money;
            }

            public void setAnnual_money(String annual_money) {
                this.annual_money = annual_money;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLoan_date() {
                return loan_date;
            }

            public void setLoan_date(String loan_date) {
                this.loan_date = loan_date;
            }

            public int getLoan_days() {
                return loan_days;
            }

            public void setLoan_days(int loan_days) {
                this.loan_days = loan_days;
            }

            public int getOver_days() {
                return over_days;
            }

            public void setOver_days(int over_days) {
                this.over_days = over_days;
            }

            public String getOver_moeny() {
                return over_moeny;
            }

            public void setOver_moeny(String over_moeny) {
                this.over_moeny = over_moeny;
            }

            public String getReal_name() {
                return real_name;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }

            public String getTotal_stages() {
                return total_stages;
            }

            public void setTotal_stages(String total_stages) {
                this.total_stages = total_stages;
            }
        }
    }
}
