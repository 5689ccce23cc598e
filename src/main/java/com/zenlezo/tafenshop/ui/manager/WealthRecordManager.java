/*
 * Loads one page of wealth records for a user and gives feedback in one of two ways, chosen by the
 * type passed to the constructor. Type -1, the value of onDefault, is the first-load mode: the
 * XHLoadingView is shown in the constructor and moved through loading, no-net, error and empty
 * states. Any other type, such as onRefresh, leaves the view alone and reports through
 * WEALTHRECORD events plus toasts. getWealthRecordServer appends the page and user id to the query
 * string and names this object as both listeners, so one of the two callbacks finishes each call.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.WealthRecordBean;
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

public class WealthRecordManager extends MainManger {

    private Context context;
    private String TAG;
    private XHLoadingView mLoadingView;
    /**
     * Public constants for the type argument. The switches below compare against the literal -1,
     * so every other value, including onRefresh, takes the default branch.
     */
    public static int onRefresh = 1;
    public static int onDefault = -1;
    private int type = -1;

    /**
     * One event object is reused for every post from this manager. Each post overwrites the fields
     * the previous one set, so a subscriber holding an earlier event sees the new values.
     */
    MyEvents myEvents = new MyEvents();

    public WealthRecordManager(String TAG, Context context, XHLoadingView mLoadingView, int type) {
        this.context = context;
        this.TAG = TAG;
        this.mLoadingView = mLoadingView;
        this.type = type;
        // Only the first-load mode needs the view visible up front; other types never touch it.
        switch (type) {
            case -1:
                mLoadingView.setVisibility(View.VISIBLE);

                break;
        }
    }

    public void getWealthRecordServer(String userid, int curPage) {

        if (InternetUtils.isNetWorkAvailable()) {
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_LOADING);
                    break;
            }

            Logger.d(TAG, URLgenerator.getURLgenerator().getWealthRecordUrl() + "&curPage=" + curPage + "&userId=" + userid);
            // curPage and userid are appended unencoded, unlike the sibling managers that call
            // encode.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getWealthRecordUrl() + "&curPage=" + curPage + "&userId=" + userid, TAG, null, this, this);


        } else {
            switch (type) {
                case -1:
                    mLoadingView.setState(LoadingState.STATE_NO_NET);
                    break;
                // Offline in any mode other than -1 posts status 2, the same status the
                // network-error callback uses, and also shows a toast.
                default:
                    myEvents.status = 2;
                    myEvents.status_type = "WEALTHRECORD";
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
                myEvents.status = 2;
                myEvents.status_type = "WEALTHRECORD";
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
        if (baseBean.error >= 0) {
            WealthRecordBean wealthRecordBean = GsonUtils.decodeJSON(String.valueOf(response), WealthRecordBean.class);
            Logger.e(TAG, "ToString:" + wealthRecordBean.toString());
            // With data, both modes post the bean. For example, with type 1 the errmsg is
            // overwritten with the refresh text. With type -1 it keeps the query-success text, and
            // the loading view is set to empty and then hidden.
            if (wealthRecordBean.getData() != null) {
                myEvents.status = 1;
                myEvents.status_type = "WEALTHRECORD";
                myEvents.errmsg = "查询财富记录数据成功";
                myEvents.something = wealthRecordBean;
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);
                        mLoadingView.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        myEvents.errmsg="刷新";
                        break;

                }
                eventBus.post(myEvents);
            } else {
                switch (type) {
                    case -1:
                        mLoadingView.setState(LoadingState.STATE_EMPTY);

                        break;
                    default:
                        myEvents.status = 1;
                        myEvents.status_type = "WEALTHRECORD";
                        myEvents.errmsg = "没有更新的信息";
                        myEvents.something = null;
                        eventBus.post(myEvents);
                        ToastUtil.ShowToast("没有更新的信息");
                        break;
                }

            }
        } else {
            // On a server failure the view or a toast shows msg or the fallback text. Then in
            // every mode an event with status 1 and a generic error text is posted, so status
            // alone does not tell it apart from success; something is null here.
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
            myEvents.status = 1;
            myEvents.status_type = "WEALTHRECORD";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);

        }
    }
}
