/*
 * Fetches the user's investment assets by appending the user id to the investor URL, then posts
 * the decoded InvestPersonBean on the application's EventBus. runTask, called through the
 * IWaitTask_Times hooks, goes to getMyPutMoneyServer. That method sends no parameter map and
 * registers this task for both Volley callbacks. A success posts an event, while a network error
 * or a negative code ends in a toast.
 */
package com.zenlezo.tafenshop.task;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.bean.InvestPersonBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RefreshMyPutmMoneyTask extends IWaitTask_Times implements Response.ErrorListener,Response.Listener<JSONObject> {

    private String TAG;
    EventBus eventBus =MyApplication.getmEventBus();
    MyApplication myApplication = MyApplication.getApplication();
    /**
     * The user id is sent as the userId query value, so userid "7" gives a URL ending in
     * "&userId=7".
     */
    String userid;
    public RefreshMyPutmMoneyTask(String TAG, String userid){
        this.TAG=TAG;
        this.userid=userid;
    }

    @Override
    boolean taskRunCondition() {
        return true;
    }

    @Override
    boolean stopWaitingCondition() {
        // The result is this availability check and nothing else.
        return InternetUtils.isNetWorkAvailable();
    }

    @Override
    void runTask() {
        getMyPutMoneyServer();
    }
public void getMyPutMoneyServer(){
    if (InternetUtils.isNetWorkAvailable()) {
        Logger.e(TAG,URLgenerator.getURLgenerator().getInvestPersonUrl()+"&userid="+userid);
        com.zenlezo.tafenshop.http.HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getInvestPersonUrl()+"&userId="+userid,TAG,null, this, this);
    } else {
          ToastUtil.ShowToast("投资成功刷新资产,请检查您的网络");
    }
}

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.ShowToast("认证数据刷新,网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        // BaseBean is parsed only to read error; the whole body is decoded again into
        // InvestPersonBean below.
        MBeans.BaseBean beans = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, response.toString());
        // A negative code skips the event, so subscribers get nothing for that refresh.
        if (beans.error >= 0) {
           InvestPersonBean beans1= GsonUtils.decodeJSON(String.valueOf(response),InvestPersonBean.class);
            MyEvents<InvestPersonBean> event=new MyEvents<>();
            event.status=1;
            // "INVESTPERSON" is the key subscribers use to pick out this event.
            event.status_type= "INVESTPERSON";
            event.errmsg = "资产刷新请求成功";
            event.something=beans1;
            eventBus.post(event);
        } else {
            ToastUtil.ShowToast("刷新数据有误");
        }
    }
}
