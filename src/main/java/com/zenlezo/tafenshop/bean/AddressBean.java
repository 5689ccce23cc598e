/*
 * Models a paged address list: the reply wraps a DataBeanX holding totalPages and one page of
 * addresses. Each address is a DataBean with region parts, street, consignee and phone. Gson sets
 * the private fields by JSON key name, so renaming a field breaks parsing of that key. cLick is
 * the only field with a setter, so it can be changed after parsing, for example to track which
 * address is selected.
 */
package com.zenlezo.tafenshop.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the address list (AddressRecordManager, "ADDRESSRECORD").
 */
public class AddressBean implements Serializable {

    private DataBeanX data;
    private int error;
    private String msg;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * Lets callers know how many pages exist, e.g. to stop asking for more once the current
         * page reaches this count.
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

            private String province;
            private String city;
            private String district;
            private String address;
            private String mobile;
            private String consignee;
            /**
             * An int, so a missing key leaves 0 after parsing.
             */
            private int id_default;
            private boolean cLick;
            private String id;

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

            public String getMobile() {
                return mobile;
            }

            public String getConsignee() {
                return consignee;
            }

            public int getId_default() {
                return id_default;
            }

            public boolean isCLick() {
                return cLick;
            }

            public void setCLick(boolean cLick) {
                this.cLick = cLick;
            }

            public String getId() {
                return id;
            }
        }
    }
}
