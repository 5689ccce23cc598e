/*
 * Models the recommended page reply: data holds activityList, where each entry pairs an image with
 * a link, and goodsList, where each entry gives id, title, image and min_price as strings. The two
 * lists are independent, and either may be null if the reply omits it, so a caller should check
 * each one before iterating.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the recommended goods page (HomeAdviseManager, "HOMEADVISE").
 */
public class HomeAdviseBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ActivityListBean> activityList;
        private List<GoodsListBean> goodsList;

        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public static class ActivityListBean implements Serializable {

            private String activity_img;
            private String activity_url;

            public String getActivity_img() {
                return activity_img;
            }

            public String getActivity_url() {
                return activity_url;
            }
        }

        /**
         * This GoodsListBean is nested in HomeAdviseBean.DataBean and is a separate type from the
         * top-level GoodsListBean and from MemberPrivilegeBean's nested one, even though its
         * fields match the latter.
         */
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
