/*
 * Fetches one page of the user's address list in the background and publishes it on the app
 * EventBus. The inherited wait loop sleeps until the network is reachable, and runTask posts the
 * request with this task as both listeners. A reply whose error field is not negative is decoded
 * into an AddressBean and posted as a MyEvents tagged ADDRESSRECORD; any other outcome only shows
 * a toast.
 */
package com.zenlezo.tafenshop.task;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.bean.AddressBean;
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
 * 用于刷新地址列表的数据
 */
public class RefreshAddressTask extends IWaitTask_Times implements Response.ErrorListener, Response.Listener<JSONObject> {

    private String TAG;
    EventBus eventBus = MyApplication.getmEventBus();
    MyApplication myApplication = MyApplication.getApplication();

    String userid;
   int curPage;


    public RefreshAddressTask(String TAG, String userid,int curPage) {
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


    //获取地址列表
    public void getMyPutMoneyServer() {
        if (InternetUtils.isNetWorkAvailable()) {
            Logger.e(TAG, URLgenerator.getURLgenerator().getCARTRECORDUrl());
            // curPage and user_id are appended to the generated URL as query parameters.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getADDRESSRECORDUrl() + "&curPage=" + curPage + "&user_id=" + userid, TAG, null, this, this);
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
        // A non-negative error means success: error 0 posts the event, error -1 shows the failure
        // toast.
        if (baseBean.error >= 0) {
            // The full reply is decoded a second time into the typed bean; the BaseBean parse
            // above only serves to read error and msg.
            AddressBean addressBean = GsonUtils.decodeJSON(String.valueOf(response), AddressBean.class);
            Logger.e(TAG, "ToString:" + addressBean.toString());
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "ADDRESSRECORD";
            myEvents.errmsg = "刷新成功";
            // Subscribers tell events apart by status_type and cast something back to AddressBean.
            myEvents.something = addressBean;
            eventBus.post(myEvents);
        } else {
            ToastUtil.ShowToast("地址列表刷新失败");
        }
    }

}
