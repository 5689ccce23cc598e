/*
 * Background task that waits until the network is reachable and then requests investment returns
 * for one user and loan id, only logging the reply. The inherited wait loop uses the network check
 * as its stop condition, and runTask then sends the request. Because the task is passed as both
 * listeners, Volley calls back onResponse or onErrorResponse on it.
 */
package com.zenlezo.tafenshop.task;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 投资金额收益的列表
 */
public class InvestmentReturnTask extends IWaitTask_Times implements Response.ErrorListener,Response.Listener<JSONObject> {

    private String TAG;
    EventBus eventBus = MyApplication.getmEventBus();
    MyApplication myApplication = MyApplication.getApplication();

    String userid;
    String jkid;


    public InvestmentReturnTask(String TAG,String userid,String jkid){
        this.userid = userid;
        this.jkid =jkid;
    }

   @Override
    boolean taskRunCondition() {
        return true;
    }

    @Override
    boolean stopWaitingCondition() {
        // The wait loop ends on the first check that finds a connection, so the request waits out
        // at least one sleep.
        return InternetUtils.isNetWorkAvailable();
    }

    @Override
    void runTask() {
        getInvestmentReturnServer();
    }


    //获取网络的投资的收益
    public void getInvestmentReturnServer() {
        // Checked again because the connection may drop after the loop ends; with none, the
        // request is skipped, not retried.
        if (InternetUtils.isNetWorkAvailable()){
            Logger.e(TAG, URLgenerator.getURLgenerator().getInvestmentReturnUrl() + "&userId=" + userid+"&loanIds="+jkid);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getInvestmentReturnUrl() + "&userId=" + userid+"&loanIds="+jkid, TAG, null, this, this);
        }else{
            Logger.e(TAG,"取消订单通知,请检查您的网络");
        }
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.e(TAG,"取消订单通知,网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, response.toString());
        // Both branches log the same way, so the error value changes nothing here.
        if(baseBean.error>=0)
        {
            Logger.e(TAG,"取消订单通知,"+baseBean.msg);
        }else{
            Logger.e(TAG,"取消订单通知,"+baseBean.msg);
        }
    }
}
