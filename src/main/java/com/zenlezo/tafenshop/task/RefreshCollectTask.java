/*
 * Refreshes one page of the user's saved items: after the inherited loop has waited for a network
 * connection, runTask posts the request and the reply comes back to this task as Volley listener.
 * A reply whose error field is zero or positive is decoded into a MyCollectionBean and posted on
 * the EventBus as a MyEvents tagged MYCOLLECTION. A negative error or a network failure only
 * produces a toast.
 */
package com.zenlezo.tafenshop.task;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.MyApplication;
import com.zenlezo.tafenshop.bean.MyCollectionBean;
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
 * 用于刷新收藏记录
 */
public class RefreshCollectTask extends IWaitTask_Times implements Response.ErrorListener,Response.Listener<JSONObject>{

    private String TAG;
    EventBus eventBus = MyApplication.getmEventBus();
    MyApplication myApplication = MyApplication.getApplication();

    String userid;
   int curPage;


    public RefreshCollectTask(String TAG, String userid,int curPage) {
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


    //获取收藏记录
    public void getMyPutMoneyServer() {
        if (InternetUtils.isNetWorkAvailable()) {
            Logger.e(TAG, URLgenerator.getURLgenerator().getMYCOLLCTIONUrl() + "&curPage=" + curPage + "&userId=" + userid);
            // This endpoint takes the user as userId, while the address and cart requests use
            // user_id; curPage selects the page.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getMYCOLLCTIONUrl() + "&curPage=" + curPage + "&userId=" + userid, TAG, null, this, this);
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
        // Only the sign of error decides the branch: error 2 still posts the event, error -3 shows
        // a toast.
        if (baseBean.error >= 0) {
            // The whole reply is parsed again by Gson into the collection bean; the BaseBean read
            // above supplies only error and msg.
            MyCollectionBean collectionHistoryBean = GsonUtils.decodeJSON(String.valueOf(response), MyCollectionBean.class);
            Logger.e(TAG, "ToString:" + collectionHistoryBean.toString());
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "MYCOLLECTION";
            myEvents.errmsg = "刷新成功";
            myEvents.something = collectionHistoryBean;
            eventBus.post(myEvents);
        } else {
            ToastUtil.ShowToast("购物车列表刷新失败");
        }
    }
}
