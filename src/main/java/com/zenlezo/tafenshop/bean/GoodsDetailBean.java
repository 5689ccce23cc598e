/*
 * Models the goods page reply: data bundles the goods record, its attribute groups, gallery
 * images, cart count, favourite flag, a details string, and two option lists, instalment and
 * downPayment. Screens read all of these through getters and write back only four things:
 * total_price on goods and the is_Check, is_pay and is_install flags. Because those values are
 * written back, the page can track the user's current choice on the reply itself without a second
 * object. Every nested type is Serializable, so the whole reply can be passed on through Java
 * serialization.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the goods page (GoodsDetailManager, "GOODSDETAIL").
 */
public class GoodsDetailBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private GoodsBean goods;
        private List<GoodsAttrBean> goodsAttr;
        private List<GoodsGalleryBean> goodsGallery;
        /**
         * cart_number and is_collect are ints, so absent values read as 0, and is_collect is kept
         * as an int rather than a boolean.
         */
        private int cart_number;
        private int is_collect;
        private String goods_details;
        private InstalmentBean instalment;
        private DownPaymentBean downPayment;

        public GoodsBean getGoods() {
            return goods;
        }

        public List<GoodsAttrBean> getGoodsAttr() {
            return goodsAttr;
        }

        public List<GoodsGalleryBean> getGoodsGallery() {
            return goodsGallery;
        }

        public int getCart_number() {
            return cart_number;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public String getGoods_details() {
            return goods_details;
        }

        public InstalmentBean getInstalment() {
            return instalment;
        }

        public DownPaymentBean getDownPayment() {
            return downPayment;
        }

        public static class GoodsBean implements Serializable {

            private String type_id;
            /**
             * shop_price and total_price are doubles, while min_price, max_nper and goods_number
             * are Strings; the string ones need parsing, and a null or empty value makes
             * Integer.parseInt or Double.parseDouble throw.
             */
            private double shop_price;
            private String title;
            private String min_price;
            private String max_nper;
            private String goods_img1;
            private double total_price;
            private String goods_sn;
            private String is_real;
            private String goods_number;

            public String getType_id() {
                return type_id;
            }

            public double getShop_price() {
                return shop_price;
            }

            public String getTitle() {
                return title;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getMax_nper() {
                return max_nper;
            }

            public String getGoods_img1() {
                return goods_img1;
            }

            public double getTotal_price() {
                return total_price;
            }

            /**
             * This setter overwrites the value taken from the reply, so once a caller stores a new
             * total the original one is gone unless it was kept elsewhere.
             */
            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }

            public String getGoods_sn() {
                return goods_sn;
            }

            public String getIs_real() {
                return is_real;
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
                 * is_Check is spelled differently from is_selected in EditCartBean's value type,
                 * so the two value classes are not interchangeable even though their other fields
                 * match.
                 */
                private int is_Check;
                private String attr_value;
                private String goods_img;
                /**
                 * pric is a double, so a value missing from the reply reads as 0.0 and cannot be
                 * told apart from a real zero.
                 */
                private double pric;
                private String id;

                public int getIs_Check() {
                    return is_Check;
                }

                public void setIs_Check(int is_Check) {
                    this.is_Check = is_Check;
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

        public static class GoodsGalleryBean implements Serializable {

            private String img_url;

            public String getImg_url() {
                return img_url;
            }
        }

        /**
         * InstalmentBean and DownPaymentBean each wrap a single list named item, but ItemBeanX and
         * ItemBean are distinct types: ItemBeanX holds period, title and an is_pay flag, and
         * ItemBean adds a double rate and an is_install flag.
         */
        public static class InstalmentBean implements Serializable {

            private List<ItemBeanX> item;

            public List<ItemBeanX> getItem() {
                return item;
            }

            public static class ItemBeanX implements Serializable {

                private int is_pay;
                private int period;
                private String title;

                public int getIs_pay() {
                    return is_pay;
                }

                /**
                 * setIs_pay changes only this item; selecting one period does not reset the
                 * others, so callers that want a single choice must clear the rest themselves.
                 */
                public void setIs_pay(int is_pay) {
                    this.is_pay = is_pay;
                }

                public int getPeriod() {
                    return period;
                }

                public String getTitle() {
                    return title;
                }
            }
        }

        public static class DownPaymentBean implements Serializable {

            private List<ItemBean> item;

            public List<ItemBean> getItem() {
                return item;
            }

            public static class ItemBean implements Serializable {

                private int is_install;
                private int period;
                /**
                 * rate is a double that defaults to 0.0 when absent, so a caller multiplying by it
                 * gets zero, for example 1000 × 0.0 = 0.
                 */
                private double rate;
                private String title;

                public int getIs_install() {
                    return is_install;
                }

                /**
                 * Like setIs_pay, this writes only the one item's flag.
                 */
                public void setIs_install(int is_install) {
                    this.is_install = is_install;
                }

                public int getPeriod() {
                    return period;
                }

                public double getRate() {
                    return rate;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
