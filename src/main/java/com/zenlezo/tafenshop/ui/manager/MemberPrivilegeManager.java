/*
 * Fetches the membership privilege information and reports it through a PromptDialog, a toast and
 * the event bus. A body-less POST request goes out after the connectivity check, with a loading
 * prompt shown. On success the response is decoded into a MemberPrivilegeBean and posted as a
 * MEMBERPRIVILEGE event with status 1. On a server error the dialog is dismissed, the server
 * message is toasted, and an event with status 5 and no payload is posted. A network failure only
 * shows an error in the dialog.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.MemberPrivilegeBean;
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
 * 会员制度
 */
public class MemberPrivilegeManager extends MainManger {
    private String TAG;
    private Context context;
    private PromptDialog promptDialog;

    public MemberPrivilegeManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
        this.context = context;
    }

    public void getMemberPrivilegeServer() {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
            Logger.e(TAG, URLgenerator.getURLgenerator().getMemberPrivilegeUrl());
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getMemberPrivilegeUrl(), TAG, null, this, this);
        }else{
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
        if (basebean.error >= 0) {
            MemberPrivilegeBean memberPrivilegeBean = GsonUtils.decodeJSON(String.valueOf(response), MemberPrivilegeBean.class);
            // The info prompt shows the server's own message, not a fixed text.
            promptDialog.showInfo(basebean.msg);
            MyEvents myEvents = new MyEvents();
            // Status 1 with the decoded bean marks success. The failure branch below posts status
            // 5 with a null payload.
            myEvents.status = 1;
            myEvents.status_type = "MEMBERPRIVILEGE";
            myEvents.errmsg = "成功";
            myEvents.something = memberPrivilegeBean;
            eventBus.post(myEvents);
        } else {
            // The dialog is closed rather than turned into a warning, so the only visible feedback
            // is the toast of the server message.
            promptDialog.dismiss();
            ToastUtil.ShowToast(basebean.msg);

            MyEvents myEvents = new MyEvents();
            // Subscribers can tell this server-error event from success by status 5 and the null
            // payload. The errmsg text is fixed and does not depend on the server reply.
            myEvents.status = 5;
            myEvents.status_type = "MEMBERPRIVILEGE";
            myEvents.errmsg = "请检查您的网络";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }
}
