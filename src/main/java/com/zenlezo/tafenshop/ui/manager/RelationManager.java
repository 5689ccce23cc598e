/*
 * Submits two contacts, each with a name, relationship and phone, for a user and reports whether
 * the server accepted them. getRelationServer checks the network, shows a loading prompt, turns
 * the seven arguments into a form map and posts it with this manager as the callback. onResponse
 * parses the reply into a base bean. On success it shows a fixed confirmation and posts a status-1
 * "RELATION" event with no payload; otherwise it shows the server message or a generic warning. A
 * network failure ends in onErrorResponse with an error prompt.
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

public class RelationManager extends MainManger {
    private PromptDialog promptDialog;
    private Context context;
    private String TAG;

    public RelationManager(String TAG,Context context,PromptDialog promptDialog){
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    /**
     * The argument order must match getRelationMap: the first contact's three fields, then the
     * second contact's, then the user id.
     */
    public void getRelationServer(String contactname,String contactRelationship, String contactPhone,String contactname1
            ,String contactRelationship1,String contactPhone1,String userid){
        if (InternetUtils.isNetWorkAvailable()){
            promptDialog.showLoading("请稍后..");
            Logger.d(TAG,URLgenerator.getURLgenerator().getRelationUrl());
            Map<String, String> map = UrlMapUtils.getUrlMapUtils().getRelationMap(contactname,contactRelationship, contactPhone,contactname1
                    ,contactRelationship1,contactPhone1,userid);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getRelationUrl(), TAG, map,this,this);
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
        Logger.e(TAG,beans.toString());
        if (beans.error>=0){
            promptDialog.showInfo("联系人认证成功");
            MyEvents<Object> events = new MyEvents<>();
            events.status = 1;
            events.status_type = "RELATION";
            events.errmsg = "联系人认证成功";
            events.something = null;
            eventBus.post(events);
        }else {
            // A null or empty msg falls back to the generic "信息异常" warning, so the dialog never
            // shows a blank message.
            if (beans.msg != null && beans.msg.equals("") == false) {
                promptDialog.showWarn(beans.msg);
                Logger.d(TAG, beans.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
        }
    }
}
