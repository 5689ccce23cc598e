/*
 * Fetches the product category list from the server and reports the outcome as a MyEvents object
 * tagged "CATEGORY" on the inherited eventBus. getCategoryServer checks connectivity first, then
 * posts a request with no parameters. It passes this manager as both listeners, so the reply
 * arrives in onResponse or onErrorResponse. A success event carries status 1 and the parsed
 * CategoryBean in something. Each failure path, including no network, carries status 5 with
 * something null, so subscribers can branch on status alone.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.CategoryBean;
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

/**
 * @类说明 商品品类
 */

public class CategoryManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public CategoryManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
        this.context = context;
    }

    public void getCategoryServer() {

        // Without a connection no request is sent, but a status 5 event is still posted, so a
        // subscriber still hears an outcome.
        if (InternetUtils.isNetWorkAvailable()) {

            Logger.e(TAG, URLgenerator.getURLgenerator().getCategoryUrl());
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getCategoryUrl(), TAG, null, this, this);

        } else {
            ToastUtil.ShowToast("请检查您的网络");
            MyEvents myEvents = new MyEvents();
            myEvents.status = 5;
            myEvents.status_type = "CATEGORY";
            myEvents.errmsg = "请检查您的网络";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.e(TAG, "网络错误");
        ToastUtil.ShowToast("请检查您的网络");
        MyEvents myEvents = new MyEvents();
        myEvents.status = 5;
        myEvents.status_type = "CATEGORY";
        myEvents.errmsg = "请检查您的网络";
        myEvents.something = null;
        eventBus.post(myEvents);

    }

    @Override
    public void onResponse(JSONObject response) {

        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        // Any error code of zero or above counts as success; only negative codes take the failure
        // branch. The whole response is then decoded again into CategoryBean, beyond the base
        // fields.
        if (baseBean.error >= 0) {
            CategoryBean cBean = GsonUtils.decodeJSON(response + "", CategoryBean.class);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "CATEGORY";
            myEvents.errmsg = "成功";
            myEvents.something = cBean;
            eventBus.post(myEvents);


        } else {
            // The failure event is posted before the toast. The toast prefers the server's msg and
            // falls back to a fixed text when msg is null or empty.
            MyEvents myEvents = new MyEvents();
            myEvents.status = 5;
            myEvents.status_type = "CATEGORY";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);
            if (baseBean.msg != null && !(baseBean.msg.equals(""))) {
                Logger.d(TAG, baseBean.msg);
                ToastUtil.ShowToast(baseBean.msg);
            } else {
                ToastUtil.ShowToast("信息异常");
            }
        }
    }

}
