/*
 * Fetches one page of a user's shipping addresses and reports the outcome in one of two modes set
 * by type. With onDefault (-1), the XHLoadingView shows loading, no-network, error or empty states
 * and is hidden after a non-empty page. With any other type, such as onRefresh, failures become
 * toasts and MyEvents. In both modes, a non-empty page is posted as a MyEvents "ADDRESSRECORD"
 * carrying the AddressBean, and server-side failures also post an event.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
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
import com.zenlezo.tafenshop.view.LoadingState;
import com.zenlezo.tafenshop.view.XHLoadingView;

import org.json.JSONObject;

/**
 * 收货地址界面管理
 */
public class AddressRecordManager extends MainManger {
    private Context context;
    private String TAG;
    private int type = -1;
    /**
     * One MyEvents instance is reused: each post overwrites its fields and sends the same object
     * again, so a subscriber that keeps it sees later changes.
     */
    MyEvents myEvents = new MyEvents();
    private XHLoadingView mLoadingView;
    /**
     * These are not final, and the switches test the literal -1, so the default mode only matches
     * onDefault while it stays -1.
     */
    public static int onRefresh = 1;//刷新
    public static int onDefault = -1;//默认


    public AddressRecordManager(String TAG, Context context, XHLoadingView mLoadingView,int type) {
        this.context = context;
        this.TAG = TAG;
        this.mLoadingView = mLoadingView;
        this.type = type;
        // Only the default mode touches mLoadingView anywhere in this class, so for other types
        // the view is never dereferenced.
        switch (type){
            //默认加载
            case -1:
                //显示加载标示
                mLoadingView.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * 获取某个用户的收货地址列表
     **/
    public void getAddressRecordServer(String userId,int curPage) {
        if (InternetUtils.isNetWorkAvailable()) {
            switch (type){
                //默认加载
                case -1:
                    //加载
                    mLoadingView.setState(com.zenlezo.tafenshop.view.LoadingState.STATE_LOADING);

                    break;
            }

            Logger.e(TAG, URLgenerator.getURLgenerator().getADDRESSRECORDUrl()+"&curPage="+curPage + "&user_id=" + userId);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getADDRESSRECORDUrl()+"&curPage="+curPage + "&user_id=" + userId, TAG, null, this, this);
        } else {
            switch (type){
                //默认加载
                case -1:
                    //无网
                    mLoadingView.setState(com.zenlezo.tafenshop.view.LoadingState.STATE_NO_NET);
                    break;
                default:
                    // Offline in non-default mode, the event still carries status 1, with null
                    // something and the reason in errmsg.
                    myEvents.status = 1;
                    myEvents.status_type = "ADDRESSRECORD";
                    myEvents.errmsg = "请检查您的网络";
                    myEvents.something = null;
                    eventBus.post(myEvents);
                    ToastUtil.ShowToast("请检查您的网络!");
                    break;
            }

        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (type){
            //默认加载
            case -1:
                // The error text is set before switching to the error state.
                mLoadingView.withLoadErrorText("网络错误");
                //显示异常
                mLoadingView.setState(com.zenlezo.tafenshop.view.LoadingState.STATE_ERROR);
                break;
            default:
                myEvents.status = 1;
                myEvents.status_type = "ADDRESSRECORD";
                myEvents.errmsg = "网络错误";
                myEvents.something = null;
                eventBus.post(myEvents);
                ToastUtil.ShowToast("网络错误!");
                break;
        }


        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, "BaseBean=" + baseBean.toString());
        if (baseBean.error >= 0) {
            //获取成功
            AddressBean addressBean = GsonUtils.decodeJSON(String.valueOf(response), AddressBean.class);
            Logger.e(TAG,"ToString:"+addressBean.toString());
            // Example: a page with three addresses is posted, while a page with none goes to the
            // empty branch below.
            if (addressBean.getData().getData().size() > 0) {
                myEvents.status = 1;
                myEvents.status_type = "ADDRESSRECORD";
                myEvents.errmsg = "查询数据成功";
                myEvents.something = addressBean;
                //成功，加载成功隐藏标志
                switch (type){
                    //默认加载
                    case -1:
                        // The empty state is set, then the whole loading view is made invisible.
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        //加载隐藏
                        mLoadingView.setVisibility(View.INVISIBLE);
                        break;
                    // Only errmsg differs from the default mode; the bean is still posted.
                    default:
                        //刷新
                        myEvents.errmsg = "刷新";

                        break;
                }

                //发送Eventbus消息
                eventBus.post(myEvents);
            } else {
                //空了
                switch (type){
                    //默认加载
                    case -1:
                        //空
                        mLoadingView.setState(LoadingState.STATE_EMPTY);

                        break;
                    default:
                        // Outside default mode, an empty page posts an event with null something
                        // and shows a toast; default mode only shows the empty state and posts
                        // nothing.
                        myEvents.status = 1;
                        myEvents.status_type = "ADDRESSRECORD";
                        myEvents.errmsg = "没有更新的信息";
                        myEvents.something = null;
                        //发送Eventbus消息
                        eventBus.post(myEvents);
                        ToastUtil.ShowToast("没有更新的信息");
                        break;
                }
            }
        } else {
            // The failure text goes to the loading view in default mode and to a toast otherwise,
            // falling back to a generic text when msg is null or empty.
            if (baseBean.msg != null&&!baseBean.msg.equals("")) {
                switch (type){
                    //默认加载
                    case -1:
                        //异常
                        mLoadingView.setState(LoadingState.STATE_ERROR);
                        mLoadingView.withLoadErrorText(baseBean.msg);
                        break;
                    default:
                        ToastUtil.ShowToast(baseBean.msg);
                        break;
                }
                Logger.d(TAG, baseBean.msg);
            }else{
                switch (type){
                    //默认加载
                    case -1:
                        //异常
                        mLoadingView.setState(LoadingState.STATE_ERROR);
                        mLoadingView.withLoadErrorText("信息异常");
                        break;
                    default:
                        ToastUtil.ShowToast("信息异常!");
                        break;
                }

            }
            // Every server-side failure posts this event in both modes, with null something, after
            // the UI handling above.
            myEvents.status = 1;
            myEvents.status_type = "ADDRESSRECORD";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            //发送Eventbus消息
            eventBus.post(myEvents);
        }
    }

}
