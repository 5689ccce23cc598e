/*
 * Fetches one page of the user's order records and reports the outcome either through an
 * XHLoadingView (field type -1) or through MyEvents posts and toasts for any other type.
 * getMyOrderListServer builds the request URL. Volley then calls back onResponse or
 * onErrorResponse on this object, and both callbacks write into one shared MyEvents before posting
 * it on the inherited eventBus.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.OrderRecordBean;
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

public class MyOrderRecordManager extends MainManger {
    private Context context;
    private String TAG;
    private XHLoadingView mLoadingView;

    /**
     * Callers pass these as the constructor's type. Only -1 is tested, so onRefresh behaves like
     * any other non -1 value.
     */
    public static int onRefresh = 1;
    public static int onDefault = -1;
    private int type = -1;
    /**
     * A single instance is reused for every event, so each post overwrites the fields of the
     * previous one.
     */
    MyEvents myEvents = new MyEvents();

    /**
     * Only loading-view mode touches the view here. In event mode this class never dereferences
     * mLoadingView.
     */
    public MyOrderRecordManager(String tag, Context mContext,XHLoadingView mLoadingView,int type) {
        this.context = mContext;
        this.TAG = tag;
        this.mLoadingView = mLoadingView;
        this.type = type;
        switch (type) {
            case -1:
                mLoadingView.setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }
    }

    /**
     * The parameter type shadows the field. this.type picks the reporting mode, while the
     * parameter is only sent to the server as the type query value.
     */
    public void getMyOrderListServer(String user_id,String curPage, int type) {
        if (InternetUtils.isNetWorkAvailable()) {
            // Uses the field explicitly because the parameter of the same name would otherwise be
            // tested.
            switch (this.type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_LOADING);
                    break;
                default:

                    break;
            }
            // Values are concatenated without encoding: user_id "u1", curPage "2" and type 0 give
            // the order-list URL followed by &user_id=u1&curPage=2&type=0.
            Logger.e(TAG, URLgenerator.getURLgenerator().getOrderListUrl() + "&user_id=" + user_id+"&curPage="+curPage+"&type="+type);
            // The map argument is null because the parameters are in the URL, and this object
            // receives both the success and the error callback.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getOrderListUrl()+ "&user_id=" + user_id+"&curPage="+curPage+"&type="+type, TAG, null, this, this);
        } else {
            switch (this.type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_NO_NET);
                    break;
                default:
                    myEvents.status = 1;
                    myEvents.status_type = "ORDERRECORD";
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
        // Network-level failure: set the error text and then the error state in view mode, or post
        // a payload-less event and a toast in event mode.
        switch (this.type) {
            case -1:
                mLoadingView.withLoadErrorText("网络错误");
                mLoadingView.setState(LoadingState.STATE_ERROR);
                break;
            default:
                myEvents.status = 1;
                myEvents.status_type = "ORDERRECORD";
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
        MBeans.BaseBean bean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, "BaseBean=" + bean.toString());

        // A code of zero or more is success. Negative codes fall to the failure branch, which
        // shows bean.msg when it is non-empty.
        if (bean.error >= 0) {
            //解析数据
            OrderRecordBean orderRecordBean = GsonUtils.decodeJSON(String.valueOf(response), OrderRecordBean.class);
            Logger.e(TAG, "ToString:" + orderRecordBean.toString());
            // Success needs the outer data, its inner list and at least one element. A list with
            // zero elements is handled as "nothing new" rather than posted as data.
            if (orderRecordBean.getData() != null && orderRecordBean.getData().getData() != null
                    && orderRecordBean.getData().getData().size() > 0) {
                myEvents.status = 1;
                myEvents.status_type = "ORDERRECORD";
                myEvents.errmsg = "数据成功";
                myEvents.something = orderRecordBean;
                // No parameter of this name exists in this method, so this is the field. Event
                // mode replaces the success text with the refresh text before the shared post
                // below.
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        mLoadingView.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        myEvents.errmsg = "刷新";
                        break;
                }
                eventBus.post(myEvents);
            } else {
                // In view mode an empty page only sets the empty state and posts nothing. Event
                // mode posts a null-payload event and shows a toast.
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        break;
                    default:
                        myEvents.status = 1;
                        myEvents.status_type = "ORDERRECORD";
                        myEvents.errmsg = "没有更新的信息";
                        myEvents.something = null;
                        eventBus.post(myEvents);

                        ToastUtil.ShowToast("没有更新的信息");
                        break;
                }
            }

        } else {
            if (bean.msg != null && !bean.msg.equals("")) {
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_ERROR);
                        mLoadingView.withLoadErrorText(bean.msg);
                        break;
                    default:
                        ToastUtil.ShowToast(bean.msg);
                        break;
                }
                Logger.d(TAG, bean.msg);
            } else {
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_ERROR);
                        mLoadingView.withLoadErrorText("信息异常");
                        break;
                    default:
                        ToastUtil.ShowToast("信息异常!");
                        break;
                }

            }
            // Posted in both modes after the message is displayed. Status stays 1 here as for
            // success, so subscribers must check for a null payload or the errmsg text.
            myEvents.status = 1;
            myEvents.status_type = "ORDERRECORD";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }


}
