/*
 * Submits a password reset for a phone number and tells subscribers when it succeeds.
 * getForgetPwdServer builds a parameter map from the phone, the new password and the IP, and posts
 * it as the request body. The manager is its own listener, so the reply arrives in onResponse. A
 * success shows the server message and posts a FOEGETPWD event carrying that message.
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

public class ForgetPwdManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public ForgetPwdManager(String tag, Context context, PromptDialog proDialog) {
        this.context = context;
        this.TAG = tag;
        this.promptDialog = proDialog;
    }

    public void getForgetPwdServer(String phone, String loginPwd, String u_ip) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
            Logger.d(TAG, URLgenerator.getURLgenerator().getForgetUrl());
            // Unlike the other requests in this package, the parameters go in a body map rather
            // than being appended to the URL.
            Map<String, String> map = UrlMapUtils.getUrlMapUtils().getForgetPWDMap(phone, loginPwd, u_ip);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getForgetUrl(), TAG,
                    map
                    , this, this);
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
        Logger.e(TAG, response.toString());
        // A non-negative error code counts as success. For example, error 0 posts the event, while
        // error -1 only warns.
        if (bean.error >= 0) {
            promptDialog.showInfo(bean.msg);
            MyEvents<String> event = new MyEvents<>();
            // Status 5 is used here, not the 1 used by most other managers. Subscribers must match
            // on both status and type.
            event.status = 5;
            event.status_type = "FOEGETPWD";
            event.errmsg = "通知页面关闭";
            event.something = bean.msg;
            eventBus.post(event);
        } else {
            // The server message is shown as-is, with no fallback for an empty message. No event
            // is posted on failure.
            promptDialog.showWarn(bean.msg);
        }

    }

}
