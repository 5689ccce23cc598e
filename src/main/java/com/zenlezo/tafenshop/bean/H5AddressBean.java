/*
 * Holds an integer error code, a message string and a nested DataBean of six string fields, each
 * reached through plain getters and setters.
 */
package com.zenlezo.tafenshop.bean;

public class H5AddressBean {

    private DataBean data;
    /**
     * An int field starts at 0, and data starts as null until setData runs, so callers must check
     * getData for null before calling the DataBean getters.
     */
    private int error;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be created without an outer H5AddressBean instance. Its six
     * fields all start as null, and the setters store whatever value they are given, including
     * null.
     */
    public static class DataBean {

        private String xy;
        private String fwxy;
        private String goods_details;
        private String help;
        private String superLoan;
        private String zzxy;

        public String getXy() {
            return xy;
        }

        public void setXy(String xy) {
            this.xy = xy;
        }

        public String getFwxy() {
            return fwxy;
        }

        public void setFwxy(String fwxy) {
            this.fwxy = fwxy;
        }

        public String getGoods_details() {
            return goods_details;
        }

        public void setGoods_details(String goods_details) {
            this.goods_details = goods_details;
        }

        public String getHelp() {
            return help;
        }

        public void setHelp(String help) {
            this.help = help;
        }

        public String getSuperLoan() {
            return superLoan;
        }

        public void setSuperLoan(String superLoan) {
            this.superLoan = superLoan;
        }

        public String getZzxy() {
            return zzxy;
        }

        public void setZzxy(String zzxy) {
            this.zzxy = zzxy;
        }
    }
}
