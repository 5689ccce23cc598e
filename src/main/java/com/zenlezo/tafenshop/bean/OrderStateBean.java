/*
 * Holds the detail of one order: data wraps orderInfo, which carries the order id, the delivery
 * fields, the creation time, three status codes and the goods list. Unlike the order list reply,
 * it has no goods_amount, and its goods items carry a title and a numeric total_price instead of a
 * name and a price string.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of one order's detail (OrderStateManager, "ORDERSTATE").
 */
public class OrderStateBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private OrderInfoBean orderInfo;

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public static class OrderInfoBean implements Serializable {

            /**
             * consignee, mobile, district and address match AddressObject in OrderUploadBean field
             * for field, while province and city from OrderAddressBean have no slot here.
             */
            private String id;
            private String consignee;
            private String mobile;
            private String district;
            private String address;
            private long add_time;
            /**
             * The three status codes use the same key names as OrderRecordBean's list items, so
             * the same code values can be read from either bean.
             */
            private int order_status;
            private int pay_status;
            private int shipping_status;
            private List<GoodsListBean> goodsList;

            public String getId() {
                return id;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }

            public long getAdd_time() {
                return add_time;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getPay_status() {
                return pay_status;
            }

            public int getShipping_status() {
                return shipping_status;
            }

            /**
             * Returns the parsed list as held; it is null when the reply has no goodsList.
             */
            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public static class GoodsListBean implements Serializable {

                private String goods_img1;
                private String title;
                private String select;
                private String goods_number;
                /**
                 * total_price is a double, so a missing key reads as 0.0 and binary rounding
                 * applies, while goods_number stays a String.
                 */
                private double total_price;

                public String getGoods_img1() {
                    return goods_img1;
                }

                public String getTitle() {
                    return title;
                }

                public String getSelect() {
                    return select;
                }

                public String getGoods_number() {
                    return goods_number;
                }

                public double getTotal_price() {
                    return total_price;
                }
            }
        }
    }
}
