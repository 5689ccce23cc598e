/*
 * Fetches the details of one loan for a user, sending the loan id as loanId and the user id as
 * userId. It publishes a decoded BorrowerDetailsLineBean on the inherited eventBus under
 * status_type "BORROWERDERAILLINE". All feedback goes through the shared PromptDialog: a loading
 * prompt before the call, then an info, warning or error prompt afterwards.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.BorrowerDetailsLineBean;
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

public class BorrowerDetailLineManger extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public BorrowerDetailLineManger(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    public void getBorrowerDetailLineServer(String jkid, String userid) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
            Logger.e(TAG, URLgenerator.getURLgenerator().getBorrowerDetailLineUrl() + "&loanId=" + jkid + "&userId=" + userid);
            // For jkid "15" and userid "3" the URL ends with "&loanId=15&userId=3"; this object is
            // passed as both the success and the error listener.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getBorrowerDetailLineUrl() + "&loanId=" + jkid + "&userId=" + userid, TAG, null, this, this);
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
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        // Any code of 0 or above counts as success, and the prompt then shows fixed text instead
        // of the server message.
        if (baseBean.error >= 0) {
            BorrowerDetailsLineBean borrowerDetailsLineBean = GsonUtils.decodeJSON(String.valueOf(response), BorrowerDetailsLineBean.class);
            Logger.d(TAG, response.toString());
            promptDialog.showInfo("查询成功");
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "BORROWERDERAILLINE";
            myEvents.errmsg = "详情查询成功";
            myEvents.something = borrowerDetailsLineBean;
            eventBus.post(myEvents);
        } else {
            // Failure paths, including a network error or a missing connection, post no event, so
            // subscribers only ever receive successful detail data.
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
        }

    }
}
