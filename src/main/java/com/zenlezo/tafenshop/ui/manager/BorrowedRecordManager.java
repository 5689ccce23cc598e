/*
 * Loads one page of a user's borrowed-loan records and publishes it on the inherited eventBus as a
 * MyEvents with status_type "BORROWEDRECORD". The type given to the constructor is never changed
 * afterwards and picks how progress is shown. A value of -1 drives the XHLoadingView through
 * loading, no-net, error and empty states, while any other value leaves the view alone and reports
 * through toasts and events. The request method sends the call with this object as both listeners,
 * and both callbacks branch on that same type.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.BorrowedRecordBean;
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
 * 已借款Manger
 */

public class BorrowedRecordManager extends MainManger {

    /**
     * Public mode values for the constructor's type argument. The code only tests for -1, so any
     * other number, not just 1, acts as refresh mode.
     */
    public static int onRefresh = 1;
    public static int onDefault = -1;
    /**
     * One event object is reused for every post by this manager. Every branch that posts rewrites
     * status, status_type, errmsg and something first, so no payload from an earlier page carries
     * into a later event.
     */
    MyEvents myEvents = new MyEvents();
    private Context context;
    private String TAG;
    private XHLoadingView mLoadingView;
    private int type = -1;

    public BorrowedRecordManager(String TAG, Context context, XHLoadingView mLoadingView, int type) {
        this.context = context;
        this.TAG = TAG;
        this.mLoadingView = mLoadingView;
        this.type = type;
        // In mode -1 the loading view is made visible up front; in any other mode this class never
        // calls a method on mLoadingView.
        switch (type) {
            case -1:
                //正常加载
                mLoadingView.setVisibility(View.VISIBLE);
                break;
            default:
                //默认刷新
                break;
        }

    }

    public void getBorrowedRecordServer(String userId, int curPage) {

        if (InternetUtils.isNetWorkAvailable()) {
            switch (type) {
                case -1:
                    //正常加载
                    mLoadingView.setState(LoadingState.STATE_LOADING);
                    break;
                default:

                    break;
            }
            Logger.d(TAG, URLgenerator.getURLgenerator().getBorrowedRecordUrl() + "&curPage=" + curPage + "&userId=" + userId);
            // For curPage 3 and userId "42" the URL ends with "&curPage=3&userId=42".
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getBorrowedRecordUrl() + "&curPage=" + curPage + "&userId=" + userId, TAG, null, this, this);
        } else {
            switch (type) {
                case -1:
                    //正常加载

                    mLoadingView.setState(LoadingState.STATE_NO_NET);
                    break;
                default:
                    //默认刷新
                    myEvents.status = 2;
                    myEvents.status_type = "BORROWEDRECORD";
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
                //正常加载
                mLoadingView.withLoadErrorText("网络错误");
                mLoadingView.setState(LoadingState.STATE_ERROR);
                break;
            default:
                //默认刷新
                myEvents.status = 2;
                myEvents.status_type = "BORROWEDRECORD";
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
        // A non-negative code means the body is decoded again as a BorrowedRecordBean. A null
        // getData() is treated as an empty page rather than a failure.
        if (baseBean.error >= 0) {
            //获取到相应的参数
            BorrowedRecordBean borrowedRecordBean = GsonUtils.decodeJSON(String.valueOf(response), BorrowedRecordBean.class);
            Logger.e(TAG, "ToString:" + borrowedRecordBean.toString());
            if (borrowedRecordBean.getData() != null) {
                //new到相应的数据
                myEvents.status = 1;
                myEvents.status_type = "BORROWEDRECORD";
                myEvents.errmsg = "查询数据成功";
                myEvents.something = borrowedRecordBean;
                switch (type) {
                    case -1:
                        //正常加载
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        mLoadingView.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        //默认刷新
                        myEvents.errmsg = "刷新";
                        break;
                }
                // Posted in both modes; only errmsg differs, with "刷新" in refresh mode versus the
                // success text in mode -1.
                eventBus.post(myEvents);

            } else {
                //加载一个null值展示出“未找到合适数据”的图片
                switch (type) {
                    case -1:
                        //正常加载
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        break;
                    default:
                        //默认刷新
                        myEvents.status = 1;
                        myEvents.status_type = "BORROWEDRECORD";
                        myEvents.errmsg = "没有更新的信息";
                        myEvents.something = null;
                        eventBus.post(myEvents);
                        ToastUtil.ShowToast("没有更新的信息");
                        break;
                }

            }
        } else {
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                switch (type) {
                    case -1:
                        //正常加载
                        mLoadingView.setState(LoadingState.STATE_ERROR);
                        mLoadingView.withLoadErrorText(baseBean.msg);
                        break;
                    default:
                        //默认刷新
                        ToastUtil.ShowToast(baseBean.msg);
                        break;
                }
                Logger.d(TAG, baseBean.msg);
            } else {
                switch (type) {
                    case -1:
                        //正常加载
                        mLoadingView.setState(LoadingState.STATE_ERROR);
                        mLoadingView.withLoadErrorText("信息异常");
                        break;
                    default:
                        //默认刷新
                        ToastUtil.ShowToast("信息异常!");
                        break;
                }

            }
            // Whatever the mode, a negative code always ends with a status 1 event carrying a null
            // payload, after the server message or fallback text is shown.
            myEvents.status = 1;
            myEvents.status_type = "BORROWEDRECORD";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);
        }

    }
}
