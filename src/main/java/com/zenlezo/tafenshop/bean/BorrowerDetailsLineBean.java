/*
 * Models a single-loan detail reply whose data is one DataBean of borrower and loan fields: media
 * links, name, id number, amount, term, the benxi total and score text. Gson fills the private
 * fields by JSON key name, and the bean is only read after parsing.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply of one loan's detail (BorrowerDetailLineManger, "BORROWERDERAILLINE").
 */
public class BorrowerDetailsLineBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String video_address;
        private String head_image;
        private String name;
        private String idno;
        private String act_loanmoney;
        private String loan_days;
        /**
         * The only double here, while the other amounts are strings. A missing key leaves 0.0, and
         * a non-numeric value fails the parse, while the string fields would just hold the text.
         */
        private double benxi_moeny;
        private String tonghua;
        private String dianshang;
        /**
         * Kept as a string, so it shows as sent and is not range-checked here.
         */
        private String zm_score;

        public String getVideo_address() {
            return video_address;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getName() {
            return name;
        }

        public String getIdno() {
            return idno;
        }

        public String getAct_loanmoney() {
            return act_loanmoney;
        }

        public String getLoan_days() {
            return loan_days;
        }

        public double getBenxi_moeny() {
            return benxi_moeny;
        }

        public String getTonghua() {
            return tonghua;
        }

        public String getDianshang() {
            return dianshang;
        }

        public String getZm_score() {
            return zm_score;
        }
    }
}
