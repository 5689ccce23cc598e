/*
 * Fetches the details of one goods item for a user after waiting for the network, then broadcasts
 * the result on the EventBus. The wait loop inherited from IWaitTask_Times stops once the network
 * is available, and runTask posts the request with goods_id and user_id as query parameters.
 * onResponse turns a reply with a non-negative error into a GoodsDetailBean sent as a MyEvents of
 * type GOODSDETAIL.
 */
package com.zenlezo.tafenshop.task;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.bean.GoodsDetailBean;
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
 * 用于刷新商品详情的数据
 */
public class RefreshGoodsdetailTask extends IWaitTask_Times implements Response.ErrorListener,Response.Listener<JSONObject> {


    private String TAG;
    EventBus eventBus = MyApplication.getmEventBus();
    MyApplication myApplication = MyApplication.getApplication();

    String userid;
    private String goods_id;


    public RefreshGoodsdetailTask(String TAG, String goods_id, String userid){
        this.userid = userid;
        this.goods_id =goods_id;
    }

   @Override
    boolean taskRunCondition() {
        return true;
    }

    @Override
    boolean stopWaitingCondition() {
        // True as soon as the network is reachable, so with a connection present the request goes
        // out after one sleep of 1 * 2 = 2 seconds.
        return InternetUtils.isNetWorkAvailable();
    }

    @Override
    void runTask() {
        getHomeServer();
    }


    //获取某个商品的数据
    public void getHomeServer() {
        // Checked again since the connection can drop after the wait ends; no retry happens here.
        if (InternetUtils.isNetWorkAvailable()){
            Logger.d(TAG, URLgenerator.getURLgenerator().getHomeUrl());
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getGOODSDETAILUrl() + "&goods_id=" + goods_id+  "&user_id=" + userid, TAG, null, this, this);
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
        if(baseBean.error>=0)
        {
            // The full reply is decoded again into GoodsDetailBean; subscribers get it through
            // something and pick it by status_type.
            GoodsDetailBean goodsDetailBean = GsonUtils.decodeJSON(String.valueOf(response), GoodsDetailBean.class);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "GOODSDETAIL";
            myEvents.errmsg = "数据刷新";
            myEvents.something=goodsDetailBean;
            eventBus.post(myEvents);
        }else{
            ToastUtil.ShowToast("数据刷新,数据有误");
        }
    }

}
