/*
 * Holds the parsed reply for the default delivery address: the outer object carries data, error
 * and msg, data wraps one userAddress, and that holds the six address strings. With no setters or
 * constructors, the fields are filled only by reflection during parsing, so each field's name is
 * what ties it to a reply key.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;

/**
 * Reply of the default delivery address (OrderDefalutAddressManager, "DEFALUTADDRESS").
 */
public class OrderAddressBean implements Serializable {

    private DataBean data;
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    /**
     * Every nested class also implements Serializable, because serializing the outer bean fails
     * with NotSerializableException if any non-transient field's type does not.
     */
    public static class DataBean implements Serializable {

        private UserAddressBean userAddress;

        public UserAddressBean getUserAddress() {
            return userAddress;
        }

        public static class UserAddressBean implements Serializable {

            private String consignee;
            private String mobile;
            private String province;
            private String city;
            private String district;
            private String address;

            public String getConsignee() {
                return consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
