/*
 * Loads the contact-us information and delivers it as a ContactBean. getContactServer shows a
 * loading dialog and posts a request with no parameters, with this manager as listener. On a code
 * of zero or above, onResponse decodes the full reply, dismisses the dialog and posts a
 * "CONTACTUS" event with status 1. On a negative code or a network error the dialog shows a
 * warning or an error, and no event is posted.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.ContactBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

/**
 * @类说明 联系我们
 */

public class ContactManager extends MainManger {

    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public ContactManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    public void getContactServer() {

        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("稍等...");
            Logger.e(TAG, URLgenerator.getURLgenerator().getContactUrl());
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getContactUrl(), TAG, null, this, this);
        } else {
            // Offline, the error appears in the dialog rather than as a toast, and no event is
            // posted.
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

        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        if (baseBean.error >= 0) {
            // The reply is read twice: once as BaseBean for the code, once in full as ContactBean
            // for the payload.
            ContactBean contactBean = GsonUtils.decodeJSON(response + "", ContactBean.class);
            Logger.e(TAG, response.toString());
            promptDialog.dismiss();
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "CONTACTUS";
            myEvents.errmsg = "请求成功";
            myEvents.something = contactBean;
            eventBus.post(myEvents);
        } else {
            // The server's msg is preferred; a null or empty msg falls back to a fixed warning
            // text.
            if (baseBean.msg != null && !(baseBean.msg.equals(""))) {
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
        }
    }
}
