/*
 * Loads data for a given type_id and reports every outcome through the inherited event bus under
 * the tag "HOMEADVISE". Success posts status 1 with the decoded HomeAdviseBean. No network, a
 * transport error or a negative server code each post status 5 with a null payload and show a
 * toast. Callers start with getHomeAdviseServer; the manager passes itself as both Volley
 * callbacks, so the result lands in onResponse or onErrorResponse.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.HomeAdviseBean;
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

public class HomeAdviseManager extends MainManger {

    private Context context;
    private String TAG;

    private PromptDialog promptDialog;

    public HomeAdviseManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
        this.context = context;
    }

    /**
     * type_id is appended to the base URL unencoded, so it must already be URL-safe.
     */
    public void getHomeAdviseServer(String type_id) {
        if (InternetUtils.isNetWorkAvailable()) {
            Logger.e(TAG, URLgenerator.getURLgenerator().getHomeAdviseUrl() + "&type_id=" + type_id);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getHomeAdviseUrl() + "&type_id=" + type_id, TAG, null, this, this);
        } else {
            ToastUtil.ShowToast("请检查您的网络");
            MyEvents myEvents = new MyEvents();
            myEvents.status = 5;
            myEvents.status_type = "HOMEADVISE";
            myEvents.errmsg = "请检查您的网络";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }

    /**
     * Posts the same status 5 event, with the same message, as the offline branch, so subscribers
     * cannot tell the two apart.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.e(TAG, "网络错误");
        ToastUtil.ShowToast("请检查您的网络");
        MyEvents myEvents = new MyEvents();
        myEvents.status = 5;
        myEvents.status_type = "HOMEADVISE";
        myEvents.errmsg = "请检查您的网络";
        myEvents.something = null;
        eventBus.post(myEvents);
    }

    /**
     * An error code of zero or above decodes the whole body as HomeAdviseBean and posts it with
     * status 1. Otherwise the server's msg is toasted as it is, and a status 5 event is posted
     * that reuses the network message text.
     */
    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean bean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, bean.toString());
        if (bean.error >= 0) {
            HomeAdviseBean homeAdviseBean = GsonUtils.decodeJSON(String.valueOf(response), HomeAdviseBean.class);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "HOMEADVISE";
            myEvents.errmsg = "成功";
            myEvents.something = homeAdviseBean;
            eventBus.post(myEvents);
        } else {
            ToastUtil.ShowToast(bean.msg);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 5;
            myEvents.status_type = "HOMEADVISE";
            myEvents.errmsg = "请检查您的网络";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }
}
