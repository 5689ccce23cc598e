/*
 * Submits a complete order to the server and hands the created order back to listeners.
 * getCommitOrderServer shows a loading dialog, builds the POST body from the data string through
 * UrlMapUtils, and sends it with this manager as listener. On a code of zero or above, onResponse
 * decodes the whole reply into AddOrderBean, dismisses the dialog and posts a "COMMITORDER" event
 * with status 1. Otherwise the same dialog switches to a warning and no event is posted, so
 * subscribers hear only of success.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.AddOrderBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.http.UrlMapUtils;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

/**
 * @类说明 生成订单
 */

public class CommitOrderManager extends MainManger {

    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public CommitOrderManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    /**
     * 生成订单后返回数据
     *
     * @param data 整个订单数据
     */


    public void getCommitOrderServer(String data) {

        // The loading dialog is opened only when a request is actually sent; offline, only a toast
        // appears.
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
            Map<String, String> mapParam = UrlMapUtils.getUrlMapUtils().getCommitOrderMap(data);
            Logger.e(TAG, URLgenerator.getURLgenerator().getCOMMITORDERUrl() + "&data=" + data);

            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getCOMMITORDERUrl(), TAG, mapParam, this, this);
        } else {
            ToastUtil.ShowToast("请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Replaces the loading state in the shared dialog, so the caller does not have to dismiss
        // it.
        promptDialog.showError("网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        if (baseBean.error >= 0) {
            AddOrderBean orderBean = GsonUtils.decodeJSON(response + "", AddOrderBean.class);
            promptDialog.dismiss();
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "COMMITORDER";
            myEvents.errmsg = "成功";
            myEvents.something = orderBean;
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

        Logger.d(TAG, baseBean.toString());
    }

}
