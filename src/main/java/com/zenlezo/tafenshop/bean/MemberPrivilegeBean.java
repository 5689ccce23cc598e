/*
 * Models the membership page reply: data gives vip_cost as a string and goodsList, whose entries
 * carry id, title, goods_img1 and min_price. vip_cost must be parsed before any arithmetic, and a
 * null or empty value makes Double.parseDouble throw. The nested GoodsListBean is its own type,
 * distinct from same-named types in other beans.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the membership page (MemberPrivilegeManager, "MEMBERPRIVILEGE").
 */
public class MemberPrivilegeBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<GoodsListBean> goodsList;
        private String vip_cost;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public String getVip_cost() {
            return vip_cost;
        }

        public static class GoodsListBean implements Serializable {

            private String goods_img1;
            private String title;
            private String min_price;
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

            public String getId() {
                return id;
            }
        }
    }
}
