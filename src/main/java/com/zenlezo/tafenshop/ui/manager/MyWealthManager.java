/*
 * Loads the user's wealth data and shows progress and errors in a PromptDialog supplied by the
 * caller. getMyWealthServer sends the user id as a POST parameter map rather than in the URL. The
 * Volley callbacks onResponse and onErrorResponse then update the dialog, and only a successful
 * parse is posted as a MyEvents on the inherited eventBus.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.UserWealthBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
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

public class MyWealthManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public MyWealthManager(String tag, Context mContext,PromptDialog promptDialog) {
        this.context = mContext;
        this.TAG = tag;
        this.promptDialog = promptDialog;
    }

    /**
     * Without a network, the dialog shows an error and no request is made. Otherwise the loading
     * indicator stays up until one of the callbacks replaces it.
     */
    public void getMyWealthServer(String userid) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
            Logger.e(TAG, URLgenerator.getURLgenerator().getMyWealthUrl());
            // Unlike the list managers, the parameters go in this map and the URL carries no
            // query.
            Map<String, String> map = UrlMapUtils.getUrlMapUtils().getMyWealthMap(userid);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getMyWealthUrl(), TAG, map, this, this);
        } else {
            promptDialog.showError("请检查您的网络");
        }
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        promptDialog.showError("网络错误");
        Logger.e(TAG, "网络错误");

    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean bean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, bean.toString());

        // Zero or more is success. The dialog then shows the server's msg, and a fresh MyEvents
        // carrying the parsed bean is posted.
        if (bean.error >= 0) {
            //解析数据
            UserWealthBean userWealthBean = GsonUtils.decodeJSON( String.valueOf(response), UserWealthBean.class);
            promptDialog.showInfo(bean.msg);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "MYWEALTH";
            myEvents.errmsg = "我的财富请求成功";
            myEvents.something = userWealthBean;
            eventBus.post(myEvents);
        } else {
            // Failures only warn through the dialog, using the server message when it is
            // non-empty. No event is posted, so subscribers hear nothing on failure.
            if (bean.msg != null && !bean.msg.equals("")) {
                promptDialog.showWarn(bean.msg);
                Logger.d(TAG, bean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
        }
    }
}
