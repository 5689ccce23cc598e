/*
 * Asks the server for update information and posts the decoded UpdateBean on the application's
 * EventBus. runTask, called through the IWaitTask_Times hooks, calls getUpdateServer. That method
 * sends a request with no parameters and registers this task for both Volley callbacks. A
 * successful response becomes an event; a negative code shows a toast.
 */
package com.zenlezo.tafenshop.task;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.bean.UpdateBean;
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

public class UpdateTask extends IWaitTask_Times implements Response.ErrorListener,Response.Listener<JSONObject>  {
    private String TAG;
    EventBus eventBus =MyApplication.getmEventBus();
    MyApplication myApplication = MyApplication.getApplication();

    public UpdateTask(String TAG){
        this.TAG = TAG;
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
        getUpdateServer();
    }
    public void getUpdateServer(){
        // stopWaitingCondition doubles as the network check here, so the request is sent only when
        // the network is available.
        if (stopWaitingCondition()) {
            Logger.e(TAG, URLgenerator.getURLgenerator().getUpdateUrl());
            com.zenlezo.tafenshop.http.HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getUpdateUrl(), TAG, null, this, this);
        } else {
            ToastUtil.ShowToast("请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A network error is only logged here. Unlike the refresh tasks, it shows no toast.
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        Logger.e(TAG, response.toString());
        MBeans.BaseBean beans = BeanUtil.simpleBeanParse(response);
        // The error code from BaseBean decides the branch; the full body is decoded into
        // UpdateBean only on success.
        if (beans.error >= 0) {
            UpdateBean newBean = GsonUtils.decodeJSON(String.valueOf(response), UpdateBean.class);
            MyEvents<UpdateBean> event=new MyEvents<>();
            event.status= 1;
            // Subscribers recognise this result by status_type "UPDATE".
            event.status_type= "UPDATE";
            event.errmsg = "更新";
            event.something=newBean;
            eventBus.post(event);
        } else {

            ToastUtil.ShowToast("更新数据有误");
        }
    }
}
