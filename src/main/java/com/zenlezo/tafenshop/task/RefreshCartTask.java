/*
 * Loads one page of the user's shopping cart once the network is reachable and hands it to
 * subscribers through the app EventBus. IWaitTask_Times runs the wait loop with the network check
 * as its stop condition, and runTask sends the POST with this task as success and error listener.
 * onResponse turns a reply with a non-negative error field into a CartBean inside a MyEvents
 * marked CARTRECORD.
 */
package com.zenlezo.tafenshop.task;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.bean.CartBean;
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
 * 用于更新购物车列表
 */
public class RefreshCartTask extends IWaitTask_Times implements Response.ErrorListener, Response.Listener<JSONObject>{
    private String TAG;
    EventBus eventBus = MyApplication.getmEventBus();
    MyApplication myApplication = MyApplication.getApplication();

    String userid;
    int curPage;


    public RefreshCartTask(String TAG, String userid,int curPage) {
        this.TAG = TAG;
        this.userid = userid;
        this.curPage = curPage;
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
        getMyPutMoneyServer();
    }


    //获取购物车列表
    public void getMyPutMoneyServer() {
        // Rechecked since the connection can drop after the wait loop ends; without one, the
        // request is dropped and only a toast appears.
        if (InternetUtils.isNetWorkAvailable()) {
            Logger.e(TAG, URLgenerator.getURLgenerator().getCARTRECORDUrl());
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getCARTRECORDUrl() + "&curPage=" + curPage + "&user_id=" + userid, TAG, null, this, this);
        } else {
            ToastUtil.ShowToast("列表刷新,请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.ShowToast("列表刷新,网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, response.toString());
        // An error of 0 or above counts as success; a negative value skips decoding and shows the
        // failure toast instead.
        if (baseBean.error >= 0) {
            CartBean cartBean = GsonUtils.decodeJSON(String.valueOf(response), CartBean.class);
            Logger.e(TAG, "ToString:" + cartBean.toString());
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            // status_type CARTRECORD is what subscribers match to know that something holds a
            // CartBean.
            myEvents.status_type = "CARTRECORD";
            myEvents.errmsg = "刷新成功";
            myEvents.something = cartBean;
            eventBus.post(myEvents);
        } else {
            ToastUtil.ShowToast("购物车列表刷新失败");
        }
    }
}
