/*
 * Holds one app-wide Volley request queue, built from the application context at class load, and
 * cancels its requests by tag.
 */
package com.zenlezo.tafenshop.http;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zenlezo.tafenshop.MyApplication;

public class VolleyInstance {

    private  static Context context= MyApplication.getApplication();
    /**
     * Relies on context being assigned first; static fields initialize in textual order.
     */
    private static RequestQueue requestQueue= Volley.newRequestQueue(context);

    // 工具类，不允许实例化
    private VolleyInstance(){}
    public static  RequestQueue getInstance(){
        return  requestQueue;
    }

    public static void cancelRequestByTag(String tag){
        requestQueue.cancelAll(tag);
    }
}
