/*
 * Fetches one page of the user's overdue list for a date range and reports the outcome either on
 * an XHLoadingView overlay or through OVERDUELIST events posted on eventBus. A mode value of -1
 * means a first load that drives the overlay; any other value means a refresh that posts events
 * and shows toasts instead. After construction, call getOverdueListServer, which passes this
 * manager for both callback parameters of postMyRequest. onResponse and onErrorResponse branch on
 * the mode stored by the constructor, not on the one passed to the request method. Every post
 * reuses one MyEvents object.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.OverdueListBean;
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
 * 未结清的列表
 */

public class OverdueListManager extends MainManger {
    /**
     * Mode markers: 1 for a refresh, -1 for the first load with the overlay. The switches compare
     * against the literal -1, so any value other than -1 behaves like a refresh.
     */
    public static int onRefresh = 1;
    public static int onDefault = -1;
    private Context context;
    private String TAG;
    private XHLoadingView mLoadingView;
    private int type = -1;
    /**
     * The same instance is reposted each time with its fields overwritten, so a listener that
     * keeps a reference to an earlier event will see its fields change.
     */
    MyEvents<OverdueListBean> myEvents = new MyEvents<>();

    public OverdueListManager(String TAG, Context mContext, XHLoadingView mLoadingView, int type) {
        this.context = mContext;
        this.TAG = TAG;
        this.mLoadingView = mLoadingView;
        this.type = type;
        // Only the first-load mode makes the overlay visible at construction; other modes leave
        // its visibility as the caller set it.
        switch (type) {
            case -1:
                mLoadingView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void getOverdueListServer(String startDate, String endDate, String userid, String page, int type) {
        if (InternetUtils.isNetWorkAvailable()) {
            // Here the method parameter, not the field, decides whether the overlay switches to
            // its loading state.
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_LOADING);
                    break;

                default:

                    break;
            }
            Logger.d(TAG, URLgenerator.getURLgenerator().getOverdueListUrl());
            // The page number is sent as a string together with the date range and the user id.
            Map<String, String> maps = UrlMapUtils.getUrlMapUtils().getOverdueListMap(startDate, endDate, userid, page);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getOverdueListUrl(), TAG, maps, this, this);
        } else {
            // Offline, a first load shows the no-network state. Other modes post an event with
            // status 1 and a null payload so the listener can end its refresh. Listeners therefore
            // tell failure from success by errmsg or by the null payload, not by status.
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_NO_NET);
                    break;

                default:
                    myEvents.status = 1;
                    myEvents.status_type = "OVERDUELIST";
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
        // A network failure follows the same split as the offline path, but puts the overlay into
        // its error state with text.
        switch (type) {
            case -1:
                mLoadingView.withLoadErrorText("网络错误");
                mLoadingView.setState(LoadingState.STATE_ERROR);
                break;

            default:
                myEvents.status = 1;
                myEvents.status_type = "OVERDUELIST";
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
        // A non-negative error code counts as success. For example, error 0 parses the full
        // OverdueListBean, while -1 falls to the failure branch.
        if (baseBean.error >= 0) {
            OverdueListBean overdueListBean = GsonUtils.decodeJSON(String.valueOf(response), OverdueListBean.class);
            Logger.e(TAG, "ToString:" + overdueListBean.toString());
            if (overdueListBean.getData() != null) {
                myEvents.status = 1;
                myEvents.status_type = "OVERDUELIST";
                myEvents.errmsg = "查询逾期列表数据成功";
                myEvents.something = overdueListBean;
                // With data present, mode -1 sets the overlay to empty and then hides it so the
                // list behind it shows. Other modes overwrite errmsg with the refresh marker "刷新"
                // before the shared post below.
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
                // With no data, a first load only shows the empty state and posts nothing. A
                // refresh posts a null-payload event and a toast.
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        break;

                    default:
                        myEvents.status = 1;
                        myEvents.status_type = "OVERDUELIST";
                        myEvents.errmsg = "没有更新的信息";
                        myEvents.something = null;
                        eventBus.post(myEvents);
                        ToastUtil.ShowToast("没有更新的信息");
                        break;
                }

            }

        } else {
            // A non-empty server message is shown in preference to the generic text.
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
            // Whatever the mode, a refused request ends with a null-payload OVERDUELIST event.
            myEvents.status = 1;
            myEvents.status_type = "OVERDUELIST";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }
}
