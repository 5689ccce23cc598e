/*
 * Fetches one page of goods from the server, filtered by keyword, category, price and sales, and
 * reports the outcome either on a loading view or through the inherited event bus. The type fixed
 * at construction decides which. With the default -1, the loading view's states are driven
 * directly. Any other value, such as the refresh value 1, posts MyEvents tagged "GOODSLIST" and
 * shows toasts instead. getGoodsListServer starts the request, passing this manager as both
 * callbacks, so the result arrives in onResponse or onErrorResponse.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.GoodsListBean;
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

public class GoodsListManager extends MainManger {

    private Context context;
    private String TAG;

    private XHLoadingView mLoadingView;
    /**
     * Mode values for the type argument; the switches below compare type against the literal -1
     * rather than these fields.
     */
    public static int onRefresh = 1;
    public static int onDefault = -1;
    //default -1    onRefresh 1
    private int type = -1;

    /**
     * One event object is reused for every post from this instance. Each branch that posts first
     * assigns all four fields, so an earlier post's values are overwritten rather than carried
     * over.
     */
    MyEvents myEvents = new MyEvents();

    /**
     * In default mode (-1) the loading view is shown immediately. For any other type, no method of
     * this class ever touches the view.
     */
    public GoodsListManager(String TAG, Context context, XHLoadingView mLoadingView, int type) {
        this.context = context;
        this.TAG = TAG;
        this.mLoadingView = mLoadingView;
        this.type = type;
        switch (type) {
            case -1:
                mLoadingView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds the request URL from the generator's base goods-list URL plus query parameters. Only
     * keyword goes through Uri.encode; curPage, category_id, price and sales are appended as
     * given, so they must already be URL-safe. For example, curPage 2 and keyword "a b" yield
     * "...&curPage=2&keyword=a%20b&category_id=...".
     */
    public void getGoodsListServer(String keyword, int curPage, String category_id, String price, String sales) {
        if (InternetUtils.isNetWorkAvailable()) {
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_LOADING);
                    break;
            }
            Logger.e(TAG, URLgenerator.getURLgenerator().getGoodsListUrl() + "&curPage=" + curPage + "&keyword=" + Uri.encode(keyword) +
                    "&category_id=" + category_id + "&price=" + price + "&sales=" + sales);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getGoodsListUrl() + "&curPage=" + curPage + "&keyword=" + Uri.encode(keyword) +
                    "&category_id=" + category_id + "&price=" + price + "&sales=" + sales, TAG, null, this, this);
        } else {
            // With no network, default mode switches the view to its no-network state. Other modes
            // post a status 1 event with a null payload and show a toast, so subscribers still
            // learn that the call ended.
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_NO_NET);
                    break;
                default:
                    myEvents.status = 1;
                    myEvents.status_type = "GOODSLIST";
                    myEvents.errmsg = "请检查您的网络";
                    myEvents.something = null;
                    eventBus.post(myEvents);
                    ToastUtil.ShowToast("请检查您的网络!");
                    break;
            }
        }
    }

    /**
     * Transport failures take the same two paths as the offline case: an error state with fixed
     * text on the view, or a null-payload event plus a toast.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        switch (type) {
            case -1: {
                mLoadingView.withLoadErrorText("网络错误");
                mLoadingView.setState(LoadingState.STATE_ERROR);
                break;
            }
            default:
                myEvents.status = 1;
                myEvents.status_type = "GOODSLIST";
                myEvents.errmsg = "网络错误";
                myEvents.something = null;
                eventBus.post(myEvents);
                ToastUtil.ShowToast("网络错误!");
                break;
        }
        Logger.e(TAG, "网络错误");
    }

    /**
     * Reads the common envelope first; an error code of zero or above counts as success, and the
     * full body is then decoded again as GoodsListBean. A non-empty list posts the bean. An empty
     * list shows the empty state or posts a null-payload event. A negative code shows the server
     * message or a fallback, and always posts a null-payload event.
     */
    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean bean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, "BaseBean=" + bean.toString());
        if (bean.error >= 0) {
            GoodsListBean goodsListBean = GsonUtils.decodeJSON(String.valueOf(response), GoodsListBean.class);
            Logger.e(TAG, "ToString:" + goodsListBean.toString());
            // The inner getData() list holds the goods; a size of zero is handled as "nothing new"
            // rather than as an error.
            if (goodsListBean.getData().getData().size() > 0) {
                myEvents.status = 1;
                myEvents.status_type = "GOODSLIST";
                myEvents.errmsg = "查询成功";
                myEvents.something = goodsListBean;
                switch (type) {
                    case -1:
                        // Sets the empty state and then hides the whole loading view, so whatever
                        // lies under it becomes visible once goods have arrived.
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        mLoadingView.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        // Only the message differs by mode; both modes post the same decoded bean
                        // just below.
                        myEvents.errmsg = "刷新";
                        break;
                }
                eventBus.post(myEvents);
            } else {
                // In default mode an empty page only changes the view and posts nothing; other
                // modes post and toast.
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        break;
                    default:
                        myEvents.status = 1;
                        myEvents.status_type = "GOODSLIST";
                        myEvents.errmsg = "没有更新的信息";
                        myEvents.something = null;
                        eventBus.post(myEvents);
                        ToastUtil.ShowToast("没有更新的信息");
                        break;
                }
            }
        } else {
            // A non-empty server message is shown; otherwise a fixed fallback text is used.
            if (bean.msg != null && !bean.msg.equals("")) {
                switch (type) {
                    case -1: {
                        mLoadingView.setState(LoadingState.STATE_ERROR);
                        mLoadingView.withLoadErrorText(bean.msg);
                        break;
                    }
                    default:
                        ToastUtil.ShowToast(bean.msg);
                        break;
                }
                Logger.d(TAG, bean.msg);
            } else {
                switch (type) {
                    case -1: {
                        mLoadingView.setState(LoadingState.STATE_ERROR);
                        mLoadingView.withLoadErrorText("信息异常");
                        break;
                    }
                    default:
                        ToastUtil.ShowToast("信息异常!");
                        break;
                }
            }
            // Runs after either message branch in every mode, so even default mode posts a
            // null-payload event alongside the view update.
            myEvents.status = 1;
            myEvents.status_type = "GOODSLIST";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);
        }
    }
}
