/*
 * Calls the open-money endpoint for a user id and sorts the reply into three outcomes.
 * getTixianServer shows a loading prompt and posts the URL with userId appended and no body.
 * onResponse branches on the error code. A negative value dismisses the dialog and posts a
 * status-1 "TIXIAN" event. Code 5 posts a status-3 event saying real-name verification is missing.
 * Any other value shows the server message in the dialog, or a generic warning when that message
 * is empty.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class TixianManager extends MainManger {
    private PromptDialog promptDialog;
    private Context context;
    private String TAG;
    /**
     * One event object is reused across responses. Each branch that posts it overwrites all four
     * fields first, so no value is carried over from an earlier response.
     */
    MyEvents<Object> events = new MyEvents<>();

    public TixianManager(String TAG,Context context,PromptDialog promptDialog){
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    public void getTixianServer(String userid){
        if (InternetUtils.isNetWorkAvailable()){
            promptDialog.showLoading("请稍后..");
            Logger.d(TAG,URLgenerator.getURLgenerator().getOpenMoneyUrl()+"&userId="+userid);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getOpenMoneyUrl()+"&userId="+userid, TAG,null,this,this);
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
        Logger.e(TAG, beans.toString());
        // Unlike the other managers, this one takes the negative error code as its success branch.
        // There the dialog is dismissed and the message is shown as a toast.
        if (beans.error < 0) {
            promptDialog.dismiss();
            events.status = 1;
            events.status_type = "TIXIAN";
            events.errmsg = "提现成功";
            events.something = null;
            eventBus.post(events);
            ToastUtil.ShowToast(beans.msg);
        } else if (beans.error == 5) {
            promptDialog.dismiss();
            events.status = 3;
            events.status_type = "TIXIAN";
            events.errmsg = "您还未进行实名认证";
            events.something = null;
            eventBus.post(events);
            ToastUtil.ShowToast(beans.msg);
        }else {
            if (beans.msg != null && beans.msg.equals("") == false) {
                promptDialog.showWarn(beans.msg);
                Logger.d(TAG, beans.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
        }
    }
}
