/*
 * Requests the lending data for a user and loan and reports through a caller-supplied
 * PromptDialog. getMyYaoPutMoneyServer appends userId and loanId to the URL and registers this
 * object for Volley's callbacks. onResponse then posts a new MyEvents on the inherited eventBus
 * for both success and server-reported failure, telling them apart by status.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.MyYaoPutMoneyBean;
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

public class MyYaoPutMoneyManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public MyYaoPutMoneyManager(String tag, Context mContext,PromptDialog promptDialog) {
        this.context = mContext;
        this.TAG = tag;
        this.promptDialog = promptDialog;
    }

    /**
     * With no network, only the error dialog is shown. Otherwise the values are appended
     * unencoded: user_id "u1" and loanId "9" give the base URL followed by &userId=u1&loanId=9.
     */
    public void getMyYaoPutMoneyServer(String user_id,String loanId) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
            Logger.e(TAG, URLgenerator.getURLgenerator().getMyYaoPutMoneyUrl() + "&userId="+user_id+ "&loanId="+loanId);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getMyYaoPutMoneyUrl() +"&userId="+user_id+"&loanId="+loanId, TAG, null, this, this);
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
        Logger.e(TAG, bean.toString());

        // A code of zero or more is success. The loading dialog is dismissed before parsing, and
        // the parsed bean becomes the event payload with status 1.
        if (bean.error >= 0) {
            promptDialog.dismiss();
            //解析数据
            MyYaoPutMoneyBean myYaoPutMoneyBean = GsonUtils.decodeJSON( String.valueOf(response), MyYaoPutMoneyBean.class);
            Logger.e(TAG, myYaoPutMoneyBean.toString());
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "MYYAOPUTMONEY";
            myEvents.errmsg = "我要放款请求成功";
            myEvents.something = myYaoPutMoneyBean;
            eventBus.post(myEvents);
        } else {
            // The warning uses the server message when it is non-empty and a generic text
            // otherwise.
            if (bean.msg != null && !bean.msg.equals("")) {
                promptDialog.showWarn(bean.msg);
                Logger.d(TAG, bean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
            // Failure is also broadcast, with status 2 and a null payload, so subscribers can
            // react to it by status alone.
            MyEvents myEvents = new MyEvents();
            myEvents.status = 2;
            myEvents.status_type = "MYYAOPUTMONEY";
            myEvents.errmsg = "失败";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }
}
