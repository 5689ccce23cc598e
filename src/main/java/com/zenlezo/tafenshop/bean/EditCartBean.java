/*
 * Models the reply used to re-edit one cart line. goodsCart gives the line's id, quantity and unit
 * price, and goodsAttr lists each attribute with its selectable values. goods_img, total_price and
 * select carry the current image, total and selection as strings. is_selected is the only field
 * with a setter, so the editing screen can change the selection on the values in place while
 * everything else stays as received.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply for re-editing a cart line (EditCartManager, "EDITCART").
 */
public class EditCartBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private GoodsCartBean goodsCart;
        private List<GoodsAttrBean> goodsAttr;
        private String goods_img;
        private String total_price;
        private String select;

        public GoodsCartBean getGoodsCart() {
            return goodsCart;
        }

        public List<GoodsAttrBean> getGoodsAttr() {
            return goodsAttr;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getSelect() {
            return select;
        }

        public static class GoodsCartBean implements Serializable {

            /**
             * shop_price is a double, so an absent value reads as 0.0 rather than null, while
             * goods_number is a String and must be parsed before any arithmetic.
             */
            private double shop_price;
            private String id;
            private String goods_number;

            public double getShop_price() {
                return shop_price;
            }

            public String getId() {
                return id;
            }

            public String getGoods_number() {
                return goods_number;
            }
        }

        public static class GoodsAttrBean implements Serializable {

            private List<ValueListBean> valueList;
            private String attr_name;

            public List<ValueListBean> getValueList() {
                return valueList;
            }

            public String getAttr_name() {
                return attr_name;
            }

            public static class ValueListBean implements Serializable {

                /**
                 * is_selected is an int flag with a setter, and an absent value reads as 0;
                 * marking one value does not clear the others, so callers must reset sibling
                 * values themselves.
                 */
                private int is_selected;
                private String attr_value;
                private String goods_img;
                private double pric;
                private String id;

                public int getIs_selected() {
                    return is_selected;
                }

                public void setIs_selected(int is_selected) {
                    this.is_selected = is_selected;
                }

                public String getAttr_value() {
                    return attr_value;
                }

                public String getGoods_img() {
                    return goods_img;
                }

                public double getPric() {
                    return pric;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
