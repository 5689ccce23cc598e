/*
 * Describes the common reply shape: an int error code, a message, and an untyped data payload for
 * Gson to fill.
 */
package com.zenlezo.tafenshop.base;

/**
 * 接口返回的通用结构
 */
public class ApiResponseBean {

    public static class BaseBean {
        public int error;
        public String msg;
        public Object data;
    }
}
