/*
 * Fetches one page of the user's browse record from the server. It reports the outcome either
 * through an XHLoadingView or through EventBus events tagged BROWSERECORD. The mode is fixed at
 * construction by type: -1 (onDefault) drives the loading view's states, and any other value, such
 * as onRefresh, posts events and shows toasts instead. getBrowseRecordServer starts the request
 * with this object as both listeners, so the reply lands in onResponse or onErrorResponse. Every
 * outcome reuses the single myEvents instance and overwrites its fields before posting.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.BrowseRecordBean;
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

public class BrowseRecordManager extends MainManger {
    private Context context;
    private String TAG;
    private XHLoadingView mLoadingView;
    /**
     * The switches below test the literal -1, so only a type of -1 selects loading-view mode;
     * every other value falls into the default branches.
     */
    public static int onRefresh = 1;
    public static int onDefault = -1;
    private int type = onDefault;

    /**
     * One event object is shared by all callbacks of this manager. Each post sets all four fields
     * again, so a payload from an earlier reply is never carried into a later event.
     */
    MyEvents myEvents = new MyEvents();

    public BrowseRecordManager(String TAG, Context context, XHLoadingView mLoadingView, int type) {
        this.context = context;
        this.TAG = TAG;
        this.mLoadingView = mLoadingView;
        this.type = type;
        // In loading-view mode the view is made visible at once so that the states set later can
        // be seen; refresh mode leaves the view untouched.
        switch (type) {
            case -1:
                mLoadingView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Appends curPage and userId to the base URL as query parameters. For example, page 2 for user
     * 7 adds &curPage=2&userId=7. Without a network no request is sent and the failure is reported
     * at once in the current mode.
     */
    public void getBrowseRecordServer(String userId, int curPage) {

        if (InternetUtils.isNetWorkAvailable()) {
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_LOADING);
            }


            Logger.e(TAG, URLgenerator.getURLgenerator().getBrowseRecordUrl() + "&curPage=" + curPage + "&userId=" + userId);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getBrowseRecordUrl() + "&curPage=" + curPage + "&userId=" + userId, TAG, null, this, this);
        } else {
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_NO_NET);
                    break;
                default:
                    // In refresh mode a missing network is reported both as a BROWSERECORD event
                    // with a null payload and as a toast.
                    myEvents.status = 1;
                    myEvents.status_type = "BROWSERECORD";
                    myEvents.errmsg = "请检查您的网络";
                    myEvents.something = null;
                    eventBus.post(myEvents);
                    ToastUtil.ShowToast("请检查您的网络!");
                    break;
            }


        }
    }

    /**
     * On a transport failure, loading-view mode shows an error state with a network-error text;
     * refresh mode emits a null-payload event and a toast instead.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        switch (type) {
            case -1:
                mLoadingView.withLoadErrorText("网络错误");
                mLoadingView.setState(LoadingState.STATE_ERROR);
                break;
            default:
                myEvents.status = 1;
                myEvents.status_type = "BROWSERECORD";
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
        // The reply is parsed into the common base bean to read error and msg. Only on success is
        // the full JSON decoded again into BrowseRecordBean.
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, "BaseBean=" + baseBean.toString());

        // A non-negative error code counts as success; a negative code goes to the failure branch
        // further down.
        if (baseBean.error >= 0) {
            BrowseRecordBean browseRecordBean = GsonUtils.decodeJSON(String.valueOf(response), BrowseRecordBean.class);
            Logger.e(TAG, "ToString:" + browseRecordBean.toString());
            // A non-null data field counts as a result, and the whole bean becomes the event
            // payload.
            if (browseRecordBean.getData() != null) {

                myEvents.status = 1;
                myEvents.status_type = "BROWSERECORD";
                myEvents.errmsg = "查询数据成功";
                myEvents.something = browseRecordBean;
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        // With data, the loading view is set to empty and hidden. In refresh mode
                        // the message is swapped for the refresh marker, so subscribers can tell
                        // which mode produced the event.
                        mLoadingView.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        myEvents.errmsg = "刷新";
                        break;
                }


                eventBus.post(myEvents);

            } else {
                // Without data, loading-view mode shows the empty state and posts no event, while
                // refresh mode posts a null-payload event and toasts a no-update message.
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        break;
                    default:
                        myEvents.status = 1;
                        myEvents.status_type = "BROWSERECORD";
                        myEvents.errmsg = "没有更新的信息";
                        myEvents.something = null;
                        eventBus.post(myEvents);
                        ToastUtil.ShowToast("没有更新的信息");
                        break;
                }

            }
        } else {
            // The server's msg is shown when it is non-null and non-empty; otherwise a generic
            // abnormal-information text is used.
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_ERROR);
                        mLoadingView.withLoadErrorText(baseBean.msg);
                        break;
                    default:
                        ToastUtil.ShowToast(baseBean.msg);
                        break;
                }
                Logger.d(TAG, baseBean.msg);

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
            // Unlike the other outcomes, a server-side failure posts an event in both modes, after
            // the view or toast has been updated.
            myEvents.status = 1;
            myEvents.status_type = "BROWSERECORD";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);


        }
    }
}
