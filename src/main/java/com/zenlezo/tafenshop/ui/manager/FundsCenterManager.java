/*
 * Loads a page of fund records for a user and date range, and reports the result in one of two
 * ways. An instance built with type -1 (the value of onDefault) drives a full-screen XHLoadingView
 * through loading, no-network, error and empty states. Any other type reports through toasts and
 * FUNDSCENTER events instead. A single myEvents object is reused and overwritten on every call,
 * then posted again. Any subscriber that keeps a reference to it will see its fields change on
 * later calls.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.FundsCenterBean;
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

public class FundsCenterManager extends MainManger {
    private Context context;
    private String TAG;
    /**
     * The loading view is touched only when type is -1. In other modes it may be any view, but the
     * constructor still receives it.
     */
    private XHLoadingView mLoadingView;
    public static int onRefresh = 1;
    public static int onDefault = -1;
    private int type = -1;
    /**
     * This one instance is shared by every outcome of this manager. Each path rewrites
     * status_type, errmsg and something before posting it.
     */
    MyEvents<FundsCenterBean> myEvents = new MyEvents<>();

    public FundsCenterManager(String tag, Context context, XHLoadingView mLoadingView, int type) {
        this.context = context;
        this.TAG = tag;
        this.mLoadingView = mLoadingView;
        this.type = type;
        // In default mode the loading view is made visible right away, so it covers the page
        // before the first request.
        switch (type) {
            case -1:
                mLoadingView.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * clickType is sent as the "type" query parameter and is separate from the instance's type
     * field. curPage and both dates are appended as given.
     */
    public void getFundsCenterServer(String userId, int clickType, int curPage, String startDate, String endDate) {
        if (InternetUtils.isNetWorkAvailable()) {
            switch (type) {
                case -1:
                    // Only default mode switches the view to its loading state. Refresh mode shows
                    // no indicator while waiting.
                    mLoadingView.setState(LoadingState.STATE_LOADING);
                    break;
            }


            Logger.e(TAG, URLgenerator.getURLgenerator().getFUNDSCENTRUrl() +
                    "&curPage=" + curPage + "&userId=" + userId + "&type=" + clickType
                    + "&startDate=" + startDate + "&endDate=" + endDate);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getFUNDSCENTRUrl() +
                            "&curPage=" + curPage + "&userId=" + userId + "&type=" + clickType +
                            "&startDate=" + startDate + "&endDate=" + endDate, TAG,
                    null
                    , this, this);
        } else {
            switch (type) {
                case -1:
                    // When offline in default mode, only the view changes. In refresh mode an
                    // event with a null payload is posted, so the refreshing screen can stop
                    // waiting.
                    mLoadingView.setState(LoadingState.STATE_NO_NET);
                    break;
                default:
                    myEvents.status = 1;
                    myEvents.status_type = "FUNDSCENTER";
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
        // A network failure follows the same split. The view shows an error in default mode, and
        // an event plus a toast is used otherwise.
        switch (type) {
            case -1:
                mLoadingView.withLoadErrorText("网络错误");
                mLoadingView.setState(LoadingState.STATE_ERROR);
                break;
            default:
                myEvents.status = 1;
                myEvents.status_type = "FUNDSCENTER";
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
        // Error codes of 0 and above count as success. Only then is the full FundsCenterBean
        // decoded.
        if (bean.error >= 0) {
            //数据加载成功
            FundsCenterBean cartbean = GsonUtils.decodeJSON(String.valueOf(response), FundsCenterBean.class);
            Logger.e(TAG, "ToString:" + cartbean.toString());
            // A null data field counts as "nothing to show", not as a failure.
            if (cartbean.getData() != null) {
                myEvents.status = 1;
                myEvents.status_type = "FUNDSCENTER";
                myEvents.errmsg = "查询数据成功";
                myEvents.something = cartbean;
                switch (type) {
                    case -1:
                        // The view is set to empty and then hidden, which reveals the page beneath
                        // it. The page receives the data through the event posted below.
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        mLoadingView.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        // In refresh mode, errmsg is overwritten so subscribers can tell a refresh
                        // result from a first load.
                        myEvents.errmsg = "刷新";
                        break;
                }
                eventBus.post(myEvents);
            } else {
                switch (type) {
                    case -1:
                        // In default mode, empty data leaves the view in its empty state and posts
                        // no event. Refresh mode instead posts a null payload and shows a toast.
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        break;
                    default:
                        myEvents.status = 1;
                        myEvents.status_type = "FUNDSCENTER";
                        myEvents.errmsg = "没有更新的信息";
                        myEvents.something = null;
                        eventBus.post(myEvents);
                        ToastUtil.ShowToast("没有更新的信息");

                        break;
                }
            }


        } else {
            //服务器内部错误，这里处理方式
            if (bean.msg != null && !bean.msg.equals("")) {
                // The server's message is shown in the view or in a toast, depending on the mode.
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
                // With no server message, a generic text is used in both modes.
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
            // Every server failure posts a null-payload event after the UI update, in both modes,
            // with status 1 just as on success.
            myEvents.status = 1;
            myEvents.status_type = "FUNDSCENTER";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);

        }


    }

}
