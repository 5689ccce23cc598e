/*
 * Models one page of a goods list: data gives totalPages and the rows, each with id, title,
 * goods_img1 and the strings min_price, rate and max_nper. Everything except totalPages is text,
 * so callers parse numbers themselves and must expect null for any key the reply lacks.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the goods search/category list (GoodsListManager, "GOODSLIST").
 */
public class GoodsListBean implements Serializable {

    private DataBeanX data;
    private int error;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * totalPages is an int, so if the reply lacks it the value is 0, and a loop that loads
         * pages while page <= totalPages would not run even for page 1.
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

            private String goods_img1;
            private String title;
            private String min_price;
            private String rate;
            private String max_nper;
            private String id;

            public String getGoods_img1() {
                return goods_img1;
            }

            public String getTitle() {
                return title;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getRate() {
                return rate;
            }

            public String getMax_nper() {
                return max_nper;
            }

            public String getId() {
                return id;
            }
        }
    }
}
