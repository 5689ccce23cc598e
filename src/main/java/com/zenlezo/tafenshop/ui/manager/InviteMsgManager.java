/*
 * Requests the invite-friends content and reports it through a PromptDialog and the event bus. A
 * request with no body is posted once the network check passes, and the dialog shows a loading
 * prompt while it waits. On success the response is decoded into an InviteBean and sent as an
 * INVITEMSG event in a new MyEvents object. Network and server failures only update the dialog and
 * post no event.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.InviteBean;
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
 * 邀请好友
 */
public class InviteMsgManager extends MainManger {
    private String TAG;
    private Context context;
    private PromptDialog promptDialog;

    public InviteMsgManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    public void getContactServer() {
        if (InternetUtils.isNetWorkAvailable()) {
            // The loading prompt stays up until the reply either dismisses it or replaces it with
            // a warning or error.
            promptDialog.showLoading("稍等...");
            Logger.e(TAG, URLgenerator.getURLgenerator().getInviteUrl());
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getInviteUrl(), TAG, null, this, this);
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
        MBeans.BaseBean basebean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, basebean.toString());
        // A non-negative error code is success. The dialog is dismissed before the event is
        // posted, so subscribers run with it already closed.
        if (basebean.error >= 0) {
            InviteBean inviteBean = GsonUtils.decodeJSON(String.valueOf(response), InviteBean.class);
            Logger.e(TAG, response.toString());
            promptDialog.dismiss();
            // A fresh event object is made for each success, so earlier posts are not overwritten.
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "INVITEMSG";
            myEvents.errmsg = "请求成功";
            myEvents.something = inviteBean;
            eventBus.post(myEvents);
        } else {
            // On failure, the server's non-empty message or a fallback is shown as a warning, and
            // no event is posted.
            if ((null != basebean.msg) && (!basebean.msg.equals(""))) {
                promptDialog.showWarn(basebean.msg);
                Logger.d(TAG, basebean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
        }
    }
}
