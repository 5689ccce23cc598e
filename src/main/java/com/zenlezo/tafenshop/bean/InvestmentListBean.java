/*
 * Models one page of loans open to investors: data.investorList gives totalPages and rows with
 * name, head_image, loan_days, act_loanmoney, benxi_moeny and id. Every row value is a string
 * except check, an int with a setter that a list screen can toggle per row to mark selections.
 * Because that flag lives on the row objects, replacing the list with a new reply drops every
 * mark.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the loans open to investors (InvestmentListManager, "INVESTMENTLIST").
 */
public class InvestmentListBean implements Serializable {

    private DataBeanX data;
    private int error;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private InvestorListBean investorList;

        public InvestorListBean getInvestorList() {
            return investorList;
        }

        public static class InvestorListBean implements Serializable {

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
                 * check defaults to 0 when absent, and setCheck writes only this row, so several
                 * rows can be marked at once; for example, rows 1 and 3 set to 1 both stay 1 until
                 * each is cleared.
                 */
                private int check;
                private String head_image;
                private String name;
                private String loan_days;
                private String act_loanmoney;
                private String benxi_moeny;
                private String id;

                public int getCheck() {
                    return check;
                }

                public void setCheck(int check) {
                    this.check = check;
                }

                public String getHead_image() {
                    return head_image;
                }

                public String getName() {
                    return name;
                }

                public String getLoan_days() {
                    return loan_days;
                }

                public String getAct_loanmoney() {
                    return act_loanmoney;
                }

                public String getBenxi_moeny() {
                    return benxi_moeny;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
