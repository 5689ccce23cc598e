/*
 * Turns an org.json response into MBeans.BaseBean by re-serializing it to text and parsing that
 * with GsonUtils.fromJsonn.
 */
package com.zenlezo.tafenshop.http;

import org.json.JSONObject;

/**
 * 对json进行解析的类
 */

public class BeanUtil {

    /**
     * 对传过来的json数据进行解析
     */
    public static MBeans.BaseBean simpleBeanParse(JSONObject response) {
        MBeans.BaseBean t = GsonUtils.fromJsonn(response.toString(), MBeans.BaseBean.class);
        return t == null ? null : t;
    }

}
