/*
 * Loads one page of a user's investment records and reports the result either on a loading view or
 * as INVESTRECORD events on the shared event bus. A request first checks connectivity, then posts
 * to the records URL with the user id and page number appended as query parameters. The reply
 * comes back through the Volley callbacks inherited from MainManger, which branch on the type
 * field: -1 drives the loading view's states, and any other value posts events and shows toasts.
 * All events go out through one reused MyEvents instance.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.InvestRecordBean;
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
 * 投资记录
 */
public class InvestRecordManager extends MainManger {
    /**
     * These are the two type values callers pass. onDefault (-1) uses the loading view, and
     * onRefresh (1), like any value other than -1, falls to the default branches.
     */
    public static int onRefresh = 1;
    public static int onDefault = -1;
    /**
     * The response callbacks read this field. It is set only in the constructor, so the type
     * argument of a request does not change how that request's reply is handled.
     */
    private int type = -1;
    private XHLoadingView mLoadingView;
    private Context context;
    private String TAG;

    /**
     * Every post from this manager reuses this one event object, and each posting branch rewrites
     * all four fields first. A subscriber that keeps a posted event therefore holds the object
     * that later posts overwrite.
     */
    MyEvents myEvents = new MyEvents();

    public InvestRecordManager(String TAG, Context context, XHLoadingView mloadingView, int type) {
        this.context = context;
        this.TAG = TAG;
        this.mLoadingView = mloadingView;
        this.type = type;
        // Only -1 makes the loading view visible. For other types its visibility stays as the
        // caller left it.
        switch (type) {
            case -1:
                mloadingView.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Here the type argument only chooses the loading and offline branches. For example, userId
     * "42" and pager 2 append "&userId=42&curPage=2" to the base URL, and the request sends no
     * body map.
     */
    public void getInvestRecordManager(String userId, int pager, int type) {
        if (InternetUtils.isNetWorkAvailable()) {
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_LOADING);
                    break;
            }
            Logger.d(TAG, URLgenerator.getURLgenerator().getInvestRecordUrl() + "&userId=" + userId + "&curPage=" + pager);
            // This manager is passed as both the success listener and the error listener, so the
            // reply lands in onResponse or onErrorResponse below.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getInvestRecordUrl() + "&userId=" + userId + "&curPage=" + pager, TAG, null, this, this);
        } else {
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_NO_NET);
                    break;
                // When offline with a type other than -1, this posts an event with a null payload
                // and also shows a toast.
                default:
                    myEvents.status = 1;
                    myEvents.status_type = "INVESTRECORD";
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
                myEvents.status_type = "INVESTRECORD";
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
        // A non-negative error code counts as success. Only then is the whole response, in its
        // string form, decoded into the record bean.
        if (basebean.error >= 0) {
            InvestRecordBean investRecordBean = GsonUtils.decodeJSON(String.valueOf(response), InvestRecordBean.class);
            Logger.e(TAG, "ToString:" + investRecordBean.toString());
            if (null != investRecordBean.getData()) {
                myEvents.status = 1;
                myEvents.status_type = "INVESTRECORD";
                myEvents.errmsg = "查询投资记录数据成功";
                myEvents.something = investRecordBean;

                // With -1, the loading view is hidden once data arrives. Any other type replaces
                // errmsg with the refresh text, which is the only field that tells a refresh event
                // apart from a first-load event.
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
                // When data is null and the type is -1, no event is posted and only the empty
                // state shows.
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        break;
                    default:
                        myEvents.status = 1;
                        myEvents.status_type = "INVESTRECORD";
                        myEvents.errmsg = "没有更新的信息";
                        myEvents.something = null;
                        eventBus.post(myEvents);
                        ToastUtil.ShowToast("没有更新的信息");
                        break;
                }
            }
        } else {
            // The server's message is shown when it is non-null and non-empty; otherwise a fixed
            // fallback text is shown.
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
            // Whichever text was shown above, a failure event with a null payload is posted for
            // every type, including -1.
            myEvents.status = 1;
            myEvents.status_type = "INVESTRECORD";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }
}
