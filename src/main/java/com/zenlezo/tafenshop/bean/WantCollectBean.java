/*
 * Holds the collection screen reply: data is a DataBeanX holding overdueUser and page. overdueUser
 * has one borrower's identity, loan figures and two contacts, and page's list items each pair a
 * peer_number with geshu. Unlike the other list replies, page carries no totalPages. Each nested
 * class implements Serializable so the whole reply can be serialized together with the outer bean.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the collection screen (WantCollectManager, "WANTCOLLECT").
 */
public class WantCollectBean implements Serializable {

    private DataBeanX data;
    private int error;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private OverdueUserBean overdueUser;
        private PageBean page;

        public OverdueUserBean getOverdueUser() {
            return overdueUser;
        }

        public PageBean getPage() {
            return page;
        }

        public static class OverdueUserBean implements Serializable {

            private String id_name;
            private String id_number;
            private String mobile_phone;
            private int over_days;
            /**
             * act_loanmoney is a double here but a String in OverdueListBean, so the same key is
             * read differently in the two beans; a missing key reads as 0.0.
             */
            private double act_loanmoney;
            private double act_holdmoney;
            private double annual_money;
            /**
             * over_moeny stays a String, although the amounts next to it are doubles.
             */
            private String over_moeny;
            /**
             * Two contacts are held as fixed pairs, contact_name/contact_phone and
             * contact_name02/contact_phone02; there is no list for more.
             */
            private String contact_name;
            private String contact_phone;
            private String contact_name02;
            private String contact_phone02;

            public String getId_name() {
                return id_name;
            }

            public String getId_number() {
                return id_number;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public int getOver_days() {
                return over_days;
            }

            public double getAct_loanmoney() {
                return act_loanmoney;
            }

            public double getAct_holdmoney() {
                return act_holdmoney;
            }

            public double getAnnual_money() {
                return annual_money;
            }

            public String getOver_moeny() {
                return over_moeny;
            }

            public String getContact_name() {
                return contact_name;
            }

            public String getContact_phone() {
                return contact_phone;
            }

            public String getContact_name02() {
                return contact_name02;
            }

            public String getContact_phone02() {
                return contact_phone02;
            }
        }

        public static class PageBean implements Serializable {

            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            /**
             * This DataBean is PageBean's list item and is unrelated to the DataBean classes in
             * the other beans.
             */
            public static class DataBean implements Serializable {

                private String peer_number;
                /**
                 * geshu is kept as a String, so it must be parsed before use as a number.
                 */
                private String geshu;

                public String getPeer_number() {
                    return peer_number;
                }

                public String getGeshu() {
                    return geshu;
                }
            }
        }
    }
}
