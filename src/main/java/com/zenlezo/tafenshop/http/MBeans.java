/*
 * Defines the reply envelope Gson fills: error code, message, generic data and type, with NoData
 * as the untyped BaseBean used as the parsing fallback.
 */
package com.zenlezo.tafenshop.http;

public interface MBeans {

    class BaseBean<T> {

        public int error;
        public String msg;
        public T data;
        public int type;

        @Override
        public String toString() {
            return "BaseBean{" +
                    "error=" + error +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", type=" + type +
                    '}';
        }
    }

    class NoData extends BaseBean{

    }

}
