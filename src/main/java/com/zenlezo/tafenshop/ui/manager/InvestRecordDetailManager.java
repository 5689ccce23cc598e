/*
 * Fetches the detail of one record, identified by userId and loanId, while a loading dialog is
 * shown. Success shows the server message on the dialog and posts a MyEvents tagged
 * "INVESTRECORDDETAIL" carrying the decoded InvestRecordItemBean on the inherited event bus.
 * Offline, transport errors and negative server codes only update the dialog and post no event.
 * getInvestRecordDetailServer starts the request, with this manager passed as both callbacks.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.InvestRecordItemBean;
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

public class InvestRecordDetailManager extends MainManger {

    private Context context;
    private String TAG;

    private PromptDialog promptDialog;

    public InvestRecordDetailManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    /**
     * The loading dialog is shown before the request goes out, so it covers the whole wait.
     * Offline, the call skips straight to an error dialog. Both ids are appended to the URL
     * unencoded.
     */
    public void getInvestRecordDetailServer(String userId, String loanId) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("稍等...");
            Logger.e(TAG, URLgenerator.getURLgenerator().getINVEST_RECORD_DETAILUrl() + "&userId=" + userId + "&loanId=" + loanId);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getINVEST_RECORD_DETAILUrl() + "&userId=" + userId + "&loanId=" + loanId, TAG, null, this, this);
        } else {
            promptDialog.showError("请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        promptDialog.showError("网络错误");
        Logger.e(TAG, "网络错误");
    }

    /**
     * An error code of zero or above replaces the loading dialog with the server message as info,
     * then posts the decoded item. A negative code shows a warning with the server message, or a
     * fixed fallback text when it is null or empty.
     */
    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean bean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, bean.toString());
        if (bean.error >= 0) {
            InvestRecordItemBean investRecordItemBean = GsonUtils.decodeJSON(String.valueOf(response), InvestRecordItemBean.class);
            Logger.e(TAG, response.toString());
            promptDialog.showInfo(bean.msg);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "INVESTRECORDDETAIL";
            myEvents.errmsg = "请求成功";
            myEvents.something = investRecordItemBean;
            eventBus.post(myEvents);
        } else {
            if (bean.msg != null && !bean.msg.equals("")) {
                promptDialog.showWarn(bean.msg);
                Logger.d(TAG, bean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
        }
    }
}
