/*
 * Loads one page of the user's cart and reports the outcome either through an XHLoadingView or
 * through EventBus events tagged CARTRECORD. A type of -1 (onDefault) drives the loading view's
 * states; any other value posts events and shows toasts instead. getCartListServer sends the
 * request with this object as both listeners, so the reply arrives in onResponse or
 * onErrorResponse. All events reuse one MyEvents instance whose fields are rewritten before each
 * post.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.CartBean;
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

public class CartListManager extends MainManger {
    private Context context;
    private String TAG;
    private XHLoadingView mLoadingView;
    /**
     * The switches compare type with the literal -1, so -1 means loading-view mode and every other
     * value, such as onRefresh, means event-and-toast mode.
     */
    public static int onRefresh = 1;
    public static int onDefault = -1;
    /**
     * This single event object is shared by every callback. Each post sets status, status_type,
     * errmsg and something again, so no earlier payload leaks into a later event.
     */
    MyEvents myEvents = new MyEvents();
    private int type = onDefault;

    public CartListManager(String TAG, Context context, XHLoadingView mLoadingView, int type) {
        this.context = context;
        this.TAG = TAG;
        this.mLoadingView = mLoadingView;
        this.type = type;
        // In loading-view mode the view is shown straight away; refresh mode leaves its visibility
        // alone.
        switch (type) {
            case -1:
                mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The page and user are appended as curPage and user_id; note that the user parameter is
     * user_id here, e.g. &curPage=1&user_id=7. Without a network nothing is sent and the failure
     * is reported immediately.
     */
    public void getCartListServer(String userId, int curPage) {
        if (InternetUtils.isNetWorkAvailable()) {
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_LOADING);
            }


            Logger.e(TAG, URLgenerator.getURLgenerator().getCARTRECORDUrl() + "&curPage=" + curPage + "&user_id=" + userId);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getCARTRECORDUrl() + "&curPage=" + curPage + "&user_id=" + userId, TAG, null, this, this);
        } else {
            // Loading-view mode shows the no-network state. Refresh mode posts a null-payload
            // CARTRECORD event and a toast.
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_NO_NET);
                    break;
                default:
                    myEvents.status = 1;
                    myEvents.status_type = "CARTRECORD";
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
                myEvents.status_type = "CARTRECORD";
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
        // The response is first read as the common base bean for error and msg. Only a
        // non-negative error code leads to the full decode into CartBean.
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, "BaseBean=" + baseBean.toString());
        if (baseBean.error >= 0) {
            CartBean  cartBean= GsonUtils.decodeJSON(String.valueOf(response), CartBean.class);
            Logger.e(TAG, "ToString:" + cartBean.toString());

            // Success also requires a non-empty inner list reached through getData().getData(); an
            // empty list takes the no-update branch below.
            if (cartBean.getData().getData().size()>0) {
                myEvents.status = 1;
                myEvents.status_type = "CARTRECORD";
                myEvents.errmsg = "查询数据成功";
                myEvents.something = cartBean;
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        // With items, the loading view goes to empty and is hidden. In refresh
                        // mode the message becomes the refresh marker, which lets subscribers
                        // distinguish the two modes.
                        mLoadingView.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        myEvents.errmsg = "刷新";
                        break;
                }
                eventBus.post(myEvents);

            } else {
                // With no items, loading-view mode shows the empty state and posts nothing, while
                // refresh mode posts a null-payload event and toasts a no-update message.
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        break;
                    default:
                        myEvents.status = 1;
                        myEvents.status_type = "CARTRECORD";
                        myEvents.errmsg = "没有更新的信息";
                        myEvents.something = null;
                        eventBus.post(myEvents);
                        ToastUtil.ShowToast("没有更新的信息");
                        break;
                }

            }
        } else {
            // The server's msg is preferred when it is non-null and non-empty; otherwise a generic
            // abnormal-information text is shown.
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
            // A server-side failure posts a null-payload event in both modes, after the view or
            // toast has already been updated.
            myEvents.status = 1;
            myEvents.status_type = "CARTRECORD";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);

        }
    }
}
