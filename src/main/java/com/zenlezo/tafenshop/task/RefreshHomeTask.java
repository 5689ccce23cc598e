/*
 * Loads the home screen data for a user in the background and publishes it through the EventBus.
 * The inherited loop sleeps until the network is reachable, and runTask calls getHomeServer to
 * post the request. onResponse, called back by Volley on this task, decodes a reply with a
 * non-negative error into a HomeBean and posts it as a MyEvents of type TASK_REFRESH_HOME_DATA; a
 * negative error only gives a toast.
 */
package com.zenlezo.tafenshop.task;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.bean.HomeBean;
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

/**
 * 用于刷新首页的数据
 */
public class RefreshHomeTask extends IWaitTask_Times implements Response.ErrorListener,Response.Listener<JSONObject> {
    private String TAG;
    EventBus eventBus = MyApplication.getmEventBus();
    MyApplication myApplication = MyApplication.getApplication();

    String userid;


    public RefreshHomeTask(String TAG, String userid){
        this.userid = userid;
    }

   @Override
    boolean taskRunCondition() {
        return true;
    }

    @Override
    boolean stopWaitingCondition() {
        return InternetUtils.isNetWorkAvailable();
    }

    @Override
    void runTask() {
        getHomeServer();
    }


    //获取首页的数据
    public void getHomeServer() {
        if (InternetUtils.isNetWorkAvailable()){
            Logger.e(TAG, URLgenerator.getURLgenerator().getHomeUrl());
            // user_id and a fixed platform value are appended as query parameters to the home URL.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getHomeUrl() + "&user_id=" + userid+  "&platform=yingyongbao", TAG, null, this, this);
        }else{
            ToastUtil.ShowToast("认证数据刷新,请检查您的网络");
        }
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.ShowToast("认证数据刷新,网络错误");
        Logger.e(TAG,"网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        Logger.e(TAG, "后台刷新调用了吗");
        // Any error of 0 or more is success; for example, error 1 still decodes and posts the home
        // data.
        if(baseBean.error>=0)
        {
            HomeBean authDBean = GsonUtils.decodeJSON(String.valueOf(response), HomeBean.class);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "TASK_REFRESH_HOME_DATA";
            myEvents.errmsg = "首页数据刷新";
            myEvents.something=authDBean;
            // Subscribers receive the event by type and read the HomeBean from something.
            eventBus.post(myEvents);
        }else{
            ToastUtil.ShowToast("数据刷新,数据有误");
        }
    }

}
