/*
 * Models one page of investment records: data.page gives totalPages and rows with pay_type,
 * pay_state, create_time, money and loan_ids. Every row field is a String, so status codes and
 * amounts reach the caller unparsed, and a missing key stays null. The DataBeanX/PageBean/DataBean
 * nesting matches the fund records bean, but the types are distinct.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the investment records (InvestRecordManager, "INVESTRECORD").
 */
public class InvestRecordBean implements Serializable {

    private DataBeanX data;
    private int error;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public static class PageBean implements Serializable {

            private int totalPages;
            private List<DataBean> data;

            public int getTotalPages() {
                return totalPages;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean implements Serializable {

                private String pay_type;
                private String pay_state;
                private String create_time;
                private String money;
                /**
                 * loan_ids is a single String; if it holds several ids, splitting them is left to
                 * the caller.
                 */
                private String loan_ids;

                public String getPay_type() {
                    return pay_type;
                }

                public String getPay_state() {
                    return pay_state;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getMoney() {
                    return money;
                }

                public String getLoan_ids() {
                    return loan_ids;
                }
            }
        }
    }
}
