/*
 * Models one page of favourites: data.collects gives totalPages and rows, each carrying title,
 * image, shop_price and create_time as strings. Each row also has two separate id fields, id and
 * goods_id, which must not be swapped when a caller passes one on. All values are Strings, so a
 * missing key stays null.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the favourites (MyCollectionManager, "MYCOLLECTION").
 */
public class MyCollectionBean implements Serializable {

    private DataBeanX data;
    private int error;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private CollectsBean collects;

        public CollectsBean getCollects() {
            return collects;
        }

        public static class CollectsBean implements Serializable {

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
                private String goods_id;
                private String title;
                private String goods_img1;
                /**
                 * shop_price is a String here, while GoodsDetailBean stores the same name as a
                 * double, so code moving a value between them must parse it.
                 */
                private String shop_price;
                private String create_time;

                public String getId() {
                    return id;
                }

                public String getGoods_id() {
                    return goods_id;
                }

                public String getTitle() {
                    return title;
                }

                public String getGoods_img1() {
                    return goods_img1;
                }

                public String getShop_price() {
                    return shop_price;
                }

                public String getCreate_time() {
                    return create_time;
                }
            }
        }
    }
}
