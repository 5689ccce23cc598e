/*
 * Sends a registration request for a mobile number and password and reports the result through the
 * shared prompt dialog and an event. getRegisteredServer checks connectivity, shows a loading
 * prompt, builds the form map and posts it, with this manager handed in as the callback for both
 * outcomes. Volley then calls onResponse or onErrorResponse. On success onResponse posts a
 * status-5 "REGISTERED" event that carries the server message, and the listening page can use it
 * to close.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.http.UrlMapUtils;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class RegisteredManager extends MainManger {
    private PromptDialog promptDialog;
    private Context context;
    private String TAG;

    public RegisteredManager(String TAG,Context context,PromptDialog promptDialog){
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    /**
     * Without a network the request is never sent and only an error prompt appears, so no callback
     * follows.
     */
    public void getRegisteredServer(String mobile,String pwd,String refferee,String u_ip,String channel){
        if (InternetUtils.isNetWorkAvailable()){
            promptDialog.showLoading("注册请稍后..");
            Logger.e(TAG, URLgenerator.getURLgenerator().getRegisteredUrl());
            Map<String, String> map = UrlMapUtils.getUrlMapUtils().getRegisteredMap(mobile, pwd, refferee, u_ip, channel);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getRegisteredUrl(), TAG, map, this, this);
        }else {
            promptDialog.showError("请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        promptDialog.showError("网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        MBeans.BaseBean beans = BeanUtil.simpleBeanParse(jsonObject);
        Logger.e(TAG,jsonObject.toString());
        // Any error code of zero or above counts as success. The server's msg is shown and is also
        // carried in the event's something field.
        if (beans.error>=0){
           promptDialog.showInfo(beans.msg);
            MyEvents<Object> events = new MyEvents<>();
            events.status = 5;
            events.status_type = "REGISTERED";
            events.errmsg = "通知页面关闭";
            events.something = beans.msg;
            eventBus.post(events);
        }else {
            promptDialog.showWarn(beans.msg);
        }
    }
}
