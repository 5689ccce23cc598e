/*
 * Holds one page of the order list: data is a DataBeanX with totalPages and a list of DataBean
 * orders, each carrying an id, a creation time, three status codes, an amount string and its own
 * goods list. Amounts and counts stay Strings as received, so callers parse them before any
 * arithmetic. typeState is the only field with a setter, so app code can change it on an order
 * after parsing.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the order list (MyOrderRecordManager, "ORDERRECORD").
 */
public class OrderRecordBean implements Serializable {

    private DataBeanX data;
    private int error;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * Page count from the reply; if the key is absent, the int keeps its default 0.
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

            private String id;
            /**
             * Kept as a long, unlike the String create_time in WealthRecordBean, so the two need
             * different handling when shown.
             */
            private long add_time;
            /**
             * order_status, shipping_status and pay_status are raw integer codes; nothing in this
             * class maps them to meanings.
             */
            private int order_status;
            private int shipping_status;
            private int pay_status;
            private String goods_amount;
            private List<GoodsListBean> goodsList;
            private int typeState;

            public String getId() {
                return id;
            }

            public long getAdd_time() {
                return add_time;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getShipping_status() {
                return shipping_status;
            }

            public int getPay_status() {
                return pay_status;
            }

            public String getGoods_amount() {
                return goods_amount;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public int getTypeState() {
                return typeState;
            }

            /**
             * Lets code mark an order after parsing; parsing also fills it if the reply has a
             * typeState key.
             */
            public void setTypeState(int typeState) {
                this.typeState = typeState;
            }

            /**
             * Differs from OrderStateBean's class of the same name: this one has goods_name and a
             * String goods_price, where that one has title and a double total_price.
             */
            public static class GoodsListBean implements Serializable {

                private String goods_img1;
                private String goods_name;
                private String goods_price;
                private String select;
                private String goods_number;

                public String getGoods_img1() {
                    return goods_img1;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getSelect() {
                    return select;
                }

                public String getGoods_number() {
                    return goods_number;
                }
            }
        }
    }
}
