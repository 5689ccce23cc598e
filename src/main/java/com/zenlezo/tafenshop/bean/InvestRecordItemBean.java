/*
 * Models the loans behind one investment record: data.list holds rows with id_name, act_loanmoney,
 * sys_repay_time, loan_date, annual_money and loan_days, all as strings. This type carries no
 * totalPages, so it has no paging count. Amounts and day counts must be parsed before use, and a
 * null or empty value makes Double.parseDouble or Integer.parseInt throw.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of one investment record's loans (InvestRecordDetailManager, "INVESTRECORDDETAIL").
 */
public class InvestRecordItemBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String id_name;
            private String act_loanmoney;
            private String sys_repay_time;
            private String loan_date;
            private String annual_money;
            private String loan_days;

            public String getId_name() {
                return id_name;
            }

            public String getAct_loanmoney() {
                return act_loanmoney;
            }

            public String getSys_repay_time() {
                return sys_repay_time;
            }

            public String getLoan_date() {
                return loan_date;
            }

            public String getAnnual_money() {
                return annual_money;
            }

            public String getLoan_days() {
                return loan_days;
            }
        }
    }
}
