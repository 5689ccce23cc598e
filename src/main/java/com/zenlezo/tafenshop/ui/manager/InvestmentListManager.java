/*
 * Fetches a page of the investment list, filtered by loan amount range, gender and user, and
 * reports it either on a loading view or as INVESTMENTLIST events. The filter values and the page
 * number go into a POST parameter map built by UrlMapUtils rather than into the URL. The Volley
 * callbacks from MainManger then handle the reply, branching on the type field that the latest
 * request stored. A single MyEvents instance carries every event this manager posts.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.InvestmentListBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.http.UrlMapUtils;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;
import com.zenlezo.tafenshop.view.LoadingState;
import com.zenlezo.tafenshop.view.XHLoadingView;

import java.util.Map;

import org.json.JSONObject;

/**
 * 投资列表
 */
public class InvestmentListManager extends MainManger {
    /**
     * -1 drives the loading view; any other value reports through events and toasts. The callbacks
     * read this value, set at construction and again by each request.
     */
    private int type = -1;
    /**
     * These are the type values for callers. -1 selects the loading view, and 1, like any other
     * value, selects event and toast reporting.
     */
    public static int onRefresh = 1;
    public static int onDefault = -1;
    private XHLoadingView mLoadingView;
    private Context context;
    private String TAG;

    /**
     * This one event object is reused for every post. Each posting branch resets status,
     * status_type, errmsg and something before sending it.
     */
    MyEvents myEvents = new MyEvents();

    public InvestmentListManager(String TAG, Context context, XHLoadingView mloadingView, int type) {
        this.context = context;
        this.TAG = TAG;
        this.mLoadingView = mloadingView;
        this.type = type;
        // The loading view is made visible only for -1.
        switch (type) {
            case -1:
                mloadingView.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * The argument is stored in the field that the response callbacks use.
     */
    public void getInvestmentListServer(String minLoan_amount, String maxLoan_amount, String gender, String userId, int pager, int type) {
        this.type = type;
        if (InternetUtils.isNetWorkAvailable()) {
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_LOADING);
                    break;
            }
            Logger.e(TAG, URLgenerator.getURLgenerator().getInvestmentListUrl());
            // The page number is turned into a string here because every value in the parameter
            // map is a string. For example, pager 3 is sent as "3".
            Map<String, String> map = UrlMapUtils.getUrlMapUtils().getInvestmentListMap(minLoan_amount, maxLoan_amount, gender, userId, String.valueOf(pager));
            // Since this manager is both success and error listener, the reply arrives in
            // onResponse or onErrorResponse, which both read the type stored above.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getInvestmentListUrl(), TAG, map, this, this);
        } else {
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_NO_NET);
                    break;
                // Offline for any type but -1 posts an event with no payload and also shows a
                // toast.
                default:
                    myEvents.status = 1;
                    myEvents.status_type = "INVESTMENTLIST";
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
        switch (type) {
            case -1:
                mLoadingView.withLoadErrorText("网络错误");
                mLoadingView.setState(LoadingState.STATE_ERROR);
                break;
            default:
                myEvents.status = 1;
                myEvents.status_type = "INVESTMENTLIST";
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
        MBeans.BaseBean basebean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, "BaseBean=" + basebean.toString());
        // An error code of zero or more is treated as success. The full response is then decoded
        // into the list bean from its string form.
        if (basebean.error >= 0) {
            InvestmentListBean investmentListBean = GsonUtils.decodeJSON(String.valueOf(response), InvestmentListBean.class);
            Logger.e(TAG, "ToString:" + investmentListBean.toString());
            if (null != investmentListBean.getData()) {
                myEvents.status = 1;
                myEvents.status_type = "INVESTMENTLIST";
                myEvents.errmsg = "查询投资列表数据成功";
                myEvents.something = investmentListBean;
                // For -1, the loading view is set to its empty state and then hidden, so the list
                // shows. For other types, errmsg is switched to the refresh text before the same
                // event is posted.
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
                // A null data field with -1 only sets the empty state and posts no event. Other
                // types post a "no update" event with a null payload.
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        break;
                    default:
                        myEvents.status = 1;
                        myEvents.status_type = "INVESTMENTLIST";
                        myEvents.errmsg = "没有更新的信息";
                        myEvents.something = null;
                        eventBus.post(myEvents);
                        ToastUtil.ShowToast("没有更新的信息");
                        break;
                }
            }
        } else {
            // A non-empty server message takes priority over the fixed fallback text.
            if ((null != basebean.msg) && (!basebean.msg.equals(""))) {
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_ERROR);
                        mLoadingView.withLoadErrorText(basebean.msg);
                        break;
                    default:
                        ToastUtil.ShowToast(basebean.msg);
                        break;
                }
                Logger.d(TAG, basebean.msg);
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
            // This failure event is posted after either message, whatever the type.
            myEvents.status = 1;
            myEvents.status_type = "INVESTMENTLIST";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }
}
