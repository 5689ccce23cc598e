/*
 * Requests data for a userId and publishes the result on the inherited event bus under the tag
 * "INVESTPERSON". Success posts status 1 with the decoded InvestPersonBean. No network, a
 * transport error or a negative server code each post status 5 with a null payload and show a
 * toast. The offline and transport-error paths carry different message texts, so subscribers can
 * tell those two apart. getInvestPersonServer starts the request, passing this manager as both
 * callbacks.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.InvestPersonBean;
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

public class InvestPersonManager extends MainManger {

    private Context context;
    private String TAG;

    private PromptDialog promptDialog;

    public InvestPersonManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    /**
     * userId is appended to the base URL as given, without encoding.
     */
    public void getInvestPersonServer(String userId) {
        if (InternetUtils.isNetWorkAvailable()) {
            Logger.e(TAG, URLgenerator.getURLgenerator().getInvestPersonUrl() + "&userId=" + userId);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getInvestPersonUrl() + "&userId=" + userId, TAG, null, this, this);
        } else {
            ToastUtil.ShowToast("请检查您的网络");
            MyEvents myEvents = new MyEvents();
            myEvents.status = 5;
            myEvents.status_type = "INVESTPERSON";
            myEvents.errmsg = "请检查您的网络";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }

    /**
     * Unlike the offline branch, this path uses the network-error text for both the toast and the
     * event message.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.e(TAG, "网络错误");
        ToastUtil.ShowToast("网络错误");
        MyEvents myEvents = new MyEvents();
        myEvents.status = 5;
        myEvents.status_type = "INVESTPERSON";
        myEvents.errmsg = "网络错误";
        myEvents.something = null;
        eventBus.post(myEvents);
    }

    /**
     * An error code of zero or above counts as success: the whole body is decoded as
     * InvestPersonBean and posted with status 1. A negative code posts a status 5 event first,
     * then toasts the server message, or a fallback text when that message is null or empty.
     */
    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean bean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, bean.toString());
        if (bean.error >= 0) {
            InvestPersonBean investPersonBean = GsonUtils.decodeJSON(String.valueOf(response), InvestPersonBean.class);
            Logger.e(TAG, response.toString());
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "INVESTPERSON";
            myEvents.errmsg = "请求成功";
            myEvents.something = investPersonBean;
            eventBus.post(myEvents);
        } else {
            MyEvents myEvents = new MyEvents();
            myEvents.status = 5;
            myEvents.status_type = "INVESTPERSON";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);
            // The server's own message takes priority when present; it is also logged at debug
            // level.
            if (bean.msg != null && !bean.msg.equals("")) {
                Logger.d(TAG, bean.msg);
                ToastUtil.ShowToast(bean.msg);
            } else {
                ToastUtil.ShowToast("信息异常");
            }
        }
    }
}
