/*
 * Fetches the user's collection list from the server and reports the outcome in one of two modes
 * chosen by type at construction. With type -1 an XHLoadingView shows loading, empty and error
 * states; with any other type the outcome is posted as a MyEvents through the inherited eventBus,
 * together with toasts. getMyCollectionServer sends the request, and Volley then calls onResponse
 * or onErrorResponse on this same object. One MyEvents object is shared across all of these calls.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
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
import com.zenlezo.tafenshop.view.LoadingState;
import com.zenlezo.tafenshop.view.XHLoadingView;

import org.json.JSONObject;

public class MyCollectionManager extends MainManger {
    private Context context;
    private String TAG;
    private XHLoadingView mLoadingView;

    /**
     * These are the values callers pass as type. The switches test the literal -1, so onDefault
     * selects loading-view mode, while onRefresh, like any other value, selects event mode.
     */
    public static int onRefresh = 1;
    public static int onDefault = -1;
    private int type = -1;
    /**
     * Every post from this manager reuses this single instance, so each later outcome overwrites
     * the fields of the object that subscribers have already received.
     */
    MyEvents myEvents = new MyEvents();

    /**
     * In loading-view mode the view is made visible at once. In event mode mLoadingView is only
     * stored and never dereferenced by this class.
     */
    public MyCollectionManager(String tag, Context mContext,XHLoadingView mLoadingView,int type) {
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
     * Connectivity is checked first. With no network, nothing is sent and the failure goes to the
     * view or to an event plus a toast. Otherwise the query is appended unencoded to the
     * collection URL: curPage 2 and user_id "u1" give the base URL followed by
     * &curPage=2&userId=u1.
     */
    public void getMyCollectionServer(String user_id, int curPage) {
        if (InternetUtils.isNetWorkAvailable()) {
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_LOADING);
                    break;
                default:

                    break;
            }
            Logger.e(TAG, URLgenerator.getURLgenerator().getMYCOLLCTIONUrl() + "&curPage=" + curPage+"&userId="+user_id);
            // This manager is passed as both callbacks, so the result comes back through
            // onResponse or onErrorResponse below. The map argument is null because every
            // parameter already travels in the URL.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getMYCOLLCTIONUrl()+ "&curPage=" + curPage+"&userId="+user_id, TAG, null, this, this);
        } else {
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_NO_NET);
                    break;
                default:
                    myEvents.status = 1;
                    myEvents.status_type = "MYCOLLECTION";
                    myEvents.errmsg = "请检查您的网络";
                    myEvents.something = null;
                    eventBus.post(myEvents);

                    ToastUtil.ShowToast("请检查您的网络!");
                    break;
            }
        }
    }


    /**
     * Network-level failures land here. In loading-view mode the error text is set before the
     * error state is shown; in event mode a payload-less event is posted and a toast is shown.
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
                myEvents.status_type = "MYCOLLECTION";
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

        // A server error code of zero or more counts as success; a negative code takes the failure
        // branch.
        if (bean.error >= 0) {
            //解析数据
            MyCollectionBean myCollectionBean = GsonUtils.decodeJSON(String.valueOf(response), MyCollectionBean.class);
            Logger.e(TAG, "ToString:" + myCollectionBean.toString());
            // Only a null data field counts as empty here. Any non-null data, whatever it
            // contains, is passed on as the event payload.
            if (myCollectionBean.getData() != null) {
                myEvents.status = 1;
                myEvents.status_type = "MYCOLLECTION";
                myEvents.errmsg = "查询消息数据成功";
                myEvents.something = myCollectionBean;
                // errmsg was set just above, and event mode overwrites it with the refresh text.
                // In loading-view mode the view is moved to EMPTY and then hidden, but the event
                // is still posted in both modes.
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
                // In loading-view mode an empty result only shows the empty state and posts no
                // event.
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        break;
                    default:
                        myEvents.status = 1;
                        myEvents.status_type = "MYCOLLECTION";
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
            // This failure event is posted in both modes after the message is shown. It carries
            // status 1 like every other outcome, so subscribers can only recognise failure by the
            // null payload or by errmsg.
            myEvents.status = 1;
            myEvents.status_type = "MYCOLLECTION";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }


}
