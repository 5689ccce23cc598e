/*
 * Holds the profile counters reply: data carries two integer flags, a phone number, money amounts
 * as Strings and integer counts. Integer fields read as 0 when the reply omits them, which can't
 * be told apart from a real zero.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply of the profile counters (PersonManager, "PERSON").
 */
public class PersonBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * is_idno and is_investor are integer flags; their values are not interpreted in this
         * class.
         */
        private int is_idno;
        private String mobilePhone;
        private String repayMoney;
        private String loan_repaymoney;
        private String available_credit;
        /**
         * repaying, delivery, takeOver and comment are counts kept as int, unlike the money
         * fields, which stay Strings.
         */
        private int repaying;
        private int delivery;
        private int takeOver;
        private int comment;
        private int is_investor;

        public int getIs_idno() {
            return is_idno;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getRepayMoney() {
            return repayMoney;
        }

        public String getLoan_repaymoney() {
            return loan_repaymoney;
        }

        public String getAvailable_credit() {
            return available_credit;
        }

        public int getRepaying() {
            return repaying;
        }

        public int getDelivery() {
            return delivery;
        }

        public int getTakeOver() {
            return takeOver;
        }

        public int getComment() {
            return comment;
        }

        public int getIs_investor() {
            return is_investor;
        }
    }
}
