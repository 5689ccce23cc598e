/*
 * Asks the server to register a user as an investor. It reports the result on the shared
 * PromptDialog and, on success, as an event on the event bus. getApplyForInvestorsServer checks
 * connectivity, shows a loading prompt and sends the request with this object as both Volley
 * listeners, so the reply arrives in onResponse or onErrorResponse.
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

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class ApplyForInvestorsManager extends MainManger {


    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public ApplyForInvestorsManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;

    }

    /**
     * With no network nothing is sent and no event is posted; the caller only sees the error
     * prompt.
     */
    public void getApplyForInvestorsServer(String userId) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
            Logger.d(TAG, URLgenerator.getURLgenerator().getApplyForInvestorsUrl() + "&userId=" + userId);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getApplyForInvestorsUrl() + "&userId=" + userId, TAG, null, this, this);
        } else {
            promptDialog.showError("请检查您的网络");
            promptDialog.dismiss();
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
        Logger.e(TAG, response.toString());
        MyEvents myEvents = new MyEvents();
        // Only error code 0 counts as success. Any other code, such as 1 or -1, just shows the
        // server message and posts nothing.
        switch (baseBean.error) {
            case 0:
                promptDialog.showInfo(baseBean.msg);
                myEvents.status = 1;
                myEvents.status_type = "APPLYFORINVESTORS";
                myEvents.errmsg = "申请投资人";
                eventBus.post(myEvents);

                break;
            default:
                promptDialog.showInfo(baseBean.msg);

                break;
        }
    }
}
