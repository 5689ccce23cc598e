/*
 * Loads data for a user and publishes the result on the inherited event bus under the tag "HOME".
 * Success posts status 1 carrying the decoded HomeBean. No network, a transport error or a
 * negative server code each post status 5 with a null payload, together with a toast.
 * getHomeServer sends the request with this manager as both callbacks, so onResponse or
 * onErrorResponse finishes the call.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.HomeBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class HomeManager extends MainManger {

    private Context context;
    private String TAG;

    private PromptDialog promptDialog;

    public HomeManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
        this.context = context;
    }

    /**
     * The URL is the generator's home URL plus user_id, appended unencoded, and a fixed platform
     * value. For example, user_id "42" gives "...&user_id=42&platform=...".
     */
    public void getHomeServer(String user_id) {
        if (InternetUtils.isNetWorkAvailable()) {
            Logger.e(TAG, URLgenerator.getURLgenerator().getHomeUrl() + "&user_id=" + user_id + "&platform=yingyongbao");
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getHomeUrl() + "&user_id=" + user_id + "&platform=yingyongbao", TAG, null, this, this);
        } else {
            ToastUtil.ShowToast("请检查您的网络");
            MyEvents myEvents = new MyEvents();
            myEvents.status = 5;
            myEvents.status_type = "HOME";
            myEvents.errmsg = "请检查您的网络";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }

    /**
     * Transport failures post the same status 5 event and toast as the offline branch.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.e(TAG, "网络错误");
        ToastUtil.ShowToast("请检查您的网络");
        MyEvents myEvents = new MyEvents();
        myEvents.status = 5;
        myEvents.status_type = "HOME";
        myEvents.errmsg = "请检查您的网络";
        myEvents.something = null;
        eventBus.post(myEvents);
    }

    /**
     * Decodes the envelope first; an error code of zero or above means the full body is decoded
     * again as HomeBean. On a negative code, the status 5 event is posted before any toast.
     */
    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean bean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, bean.toString());
        if (bean.error >= 0) {
            HomeBean homeBean = GsonUtils.decodeJSON(String.valueOf(response), HomeBean.class);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "HOME";
            myEvents.errmsg = "成功";
            myEvents.something = homeBean;
            eventBus.post(myEvents);
        } else {
            MyEvents myEvents = new MyEvents();
            myEvents.status = 5;
            myEvents.status_type = "HOME";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);
            // A non-empty server message is both logged and toasted; otherwise a fixed fallback
            // text is toasted.
            if (bean.msg != null && !bean.msg.equals("")) {
                Logger.d(TAG, bean.msg);
                ToastUtil.ShowToast(bean.msg);
            } else {
                ToastUtil.ShowToast("信息异常");
            }

        }
    }
}
