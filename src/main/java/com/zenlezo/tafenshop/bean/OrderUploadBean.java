/*
 * Builds the outgoing order: the app sets the amount, the user id, an AddressObject and a list of
 * GoodBean items through setters only, and the object is then turned into JSON. With no getters,
 * the fields are read only by reflection-based serialization, so the field names are what the JSON
 * keys come from. Anything left unset stays null.
 */
package com.zenlezo.tafenshop.bean;

import java.util.List;

/**
 * Order sent to the server as JSON when an order is committed, built by the app.
 */
public class OrderUploadBean {

    private String goods_amount;
    private String user_id;
    /**
     * The key comes from the field name addressBean, not the type name AddressObject; renaming the
     * field changes the key that is sent.
     */
    private AddressObject addressBean;
    private List<GoodBean> goodBeanList;

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setAddressBean(AddressObject addressBean) {
        this.addressBean = addressBean;
    }

    public void setGoodBeanList(List<GoodBean> goodBeanList) {
        this.goodBeanList = goodBeanList;
    }

    /**
     * Has consignee, mobile, district and address but no province or city, mirroring
     * OrderStateBean's order detail.
     */
    public static class AddressObject {

        private String address;
        private String consignee;
        private String mobile;
        private String district;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }

    /**
     * Every value, including price, quantity and is_real, is a String, so callers convert numbers
     * to text before setting them.
     */
    public static class GoodBean {

        private String goods_price;
        private String goods_id;
        private String goods_attr;
        private String goods_number;
        private String goods_name;
        private String goods_sn;
        private String is_real;
        private String goods_cart_id;

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_attr(String goods_attr) {
            this.goods_attr = goods_attr;
        }

        public void setGoods_number(String goods_number) {
            this.goods_number = goods_number;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_sn(String goods_sn) {
            this.goods_sn = goods_sn;
        }

        public void setIs_real(String is_real) {
            this.is_real = is_real;
        }

        public void setGoods_cart_id(String goods_cart_id) {
            this.goods_cart_id = goods_cart_id;
        }
    }
}
