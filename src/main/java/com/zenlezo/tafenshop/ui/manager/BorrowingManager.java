/*
 * Submits a loan request for a user and reports the outcome on the shared PromptDialog. On success
 * it also posts a MyEvents with status_type "BORROWING" on the inherited eventBus. The parameters
 * travel as a map built by UrlMapUtils and passed to HttpRequestUtils.postMyRequest, not in the
 * URL.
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

public class BorrowingManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public BorrowingManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    /**
     * All five arguments are strings and are forwarded unchanged to getBorrowingMap in this order.
     */
    public void getBorrowingServer(String userid, String jk_money, String jk_date, String tokenkey,String annualRate) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
            // Only the bare URL is logged; the parameter map, including tokenkey, is not written
            // to the log.
            Logger.d(TAG, URLgenerator.getURLgenerator().getBorrowingUrl());
            Map<String, String> map = UrlMapUtils.getUrlMapUtils().getBorrowingMap(userid, jk_money, jk_date, tokenkey,annualRate);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getBorrowingUrl(), TAG, map, this, this);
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
        // Any code of 0 or above counts as success and posts an event with a null payload. A
        // negative code only shows a warning, using the server message when it is non-empty.
        if (baseBean.error >= 0) {
            promptDialog.showInfo(baseBean.msg);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "BORROWING";
            myEvents.errmsg = "借款成功";
            myEvents.something = null;
            eventBus.post(myEvents);
        } else {
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }

        }
    }
}
