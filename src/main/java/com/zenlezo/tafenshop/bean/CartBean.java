/*
 * Models the cart reply: totalPages plus a page of cart items. Every nested level implements
 * Serializable, so an item or the whole reply can be put in an Intent extra. Unlike the other
 * replies, items have setters for almost every field, so they can be built or edited after
 * parsing. Quantity, line total and the check flag can change on the client without another
 * request.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the cart list (CartListManager, "CARTRECORD"); its items also travel in Intents.
 */
public class CartBean implements Serializable {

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

            private String goods_img1;
            private String title;
            /**
             * A string with no setter, so it only carries what the reply sent.
             */
            private String select;
            private int goods_number;
            private double total_price;
            /**
             * A mutable flag with a setter, so the cart can mark items as checked after parsing.
             * It is false unless the reply or a caller sets it.
             */
            private boolean check;
            private String id;
            private String goods_id;
            private String goods_attr_id;
            private String goods_sn;
            private String is_real;

            public String getGoods_img1() {
                return goods_img1;
            }

            public void setGoods_img1(String goods_img1) {
                this.goods_img1 = goods_img1;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSelect() {
                return select;
            }

            public int getGoods_number() {
                return goods_number;
            }

            /**
             * This stores only the count; total_price is not recomputed. A caller changing the
             * quantity must also call setTotal_price, e.g. 2 items at 9.5 each means 19.0.
             */
            public void setGoods_number(int goods_number) {
                this.goods_number = goods_number;
            }

            public double getTotal_price() {
                return total_price;
            }

            /**
             * Stored as given, with no link to goods_number.
             */
            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_attr_id() {
                return goods_attr_id;
            }

            public void setGoods_attr_id(String goods_attr_id) {
                this.goods_attr_id = goods_attr_id;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public void setGoods_sn(String goods_sn) {
                this.goods_sn = goods_sn;
            }

            public String getIs_real() {
                return is_real;
            }

            public void setIs_real(String is_real) {
                this.is_real = is_real;
            }
        }
    }
}
