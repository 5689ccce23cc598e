/*
 * Loads one page of a user's borrower detail list for a list style fixed at construction. It
 * publishes the result on the inherited eventBus under status_type "BORROWERDERAIL". The type
 * field picks the presentation: -1 drives the XHLoadingView states, and any other value reports
 * through toasts and events. Each call to getBorrowerDetailServer may switch that mode, and both
 * callbacks read the field. Successful bodies go through setOnDefaultData, which passes empty
 * pages on to setEV.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.BorrowerDetailsTypeBean;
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

public class BorrowerDetailRecordManager extends MainManger {
    /**
     * Public mode values. Only -1 is ever tested, so every other number behaves as refresh mode.
     */
    public static int onRefresh = 1;
    public static int onDefault = -1;
    /**
     * A single event object is reused for every post; every branch that posts rewrites status,
     * status_type, errmsg and something first.
     */
    MyEvents myEvents = new MyEvents();
    /**
     * Sent to the server as the type query parameter. On a page with data in mode -1, it is also
     * placed in errmsg of the posted event.
     */
    String styleType = "";
    private Context context;
    private String TAG;
    private XHLoadingView mLoadingView;
    private int type = -1;

    /**
     * @param styleType    这里的Type是根据界面的
     */
    public BorrowerDetailRecordManager(String TAG, Context context, XHLoadingView mLoadingView, String styleType, int type) {
        this.styleType = styleType;
        this.context = context;
        this.TAG = TAG;
        this.mLoadingView = mLoadingView;
        this.type = type;
        // Only the constructor makes the view visible, and only when the initial type is -1.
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

    /**
     * The type parameter shadows the field and is stored into it, so the response callbacks
     * route by the mode of the latest request.
     */
    public void getBorrowerDetailServer(String userid, int curPage, int type) {
        this.type = type;

        if (InternetUtils.isNetWorkAvailable()) {
            switch (type) {
                case -1:
                    //正常加载
                    mLoadingView.setState(LoadingState.STATE_LOADING);
                    break;
                default:

                    break;
            }
            Logger.e(TAG, URLgenerator.getURLgenerator().getBorrowerDetailUrl() + "&type=" + styleType + "&userId=" + userid + "&curPage=" + curPage);
            // For styleType "2", userid "42" and curPage 1 the URL ends with
            // "&type=2&userId=42&curPage=1".
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getBorrowerDetailUrl() + "&type=" + styleType + "&userId=" + userid + "&curPage=" + curPage, TAG, null, this, this);
        } else {
            switch (type) {
                case -1:
                    //正常加载

                    mLoadingView.setState(LoadingState.STATE_NO_NET);
                    break;
                default:
                    //默认刷新
                    myEvents.status = 1;
                    // In refresh mode, offline and network-error events use status_type
                    // "BORROWERDERAIL" with status 1 and no payload, so the screen ends its pull.
                    myEvents.status_type = "BORROWERDERAIL";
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
                myEvents.status = 1;
                myEvents.status_type = "BORROWERDERAIL";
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
        // Non-negative codes decode the whole body again as BorrowerDetailsTypeBean and hand it to
        // setOnDefaultData; negative codes never reach that method.
        if (baseBean.error >= 0) {
            //获取到相应的参数
            BorrowerDetailsTypeBean borrowerDetailsType1Bean = GsonUtils.decodeJSON(String.valueOf(response), BorrowerDetailsTypeBean.class);
            Logger.e(TAG, "ToString:" + borrowerDetailsType1Bean.toString());
            setOnDefaultData(borrowerDetailsType1Bean);
        } else {
            // The server message is used when it is non-empty; otherwise a fixed fallback text is
            // shown.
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
            // Regardless of mode, a negative code finishes with a status 1 event and a null
            // payload, after the view or toast update above.
            myEvents.status = 1;
            myEvents.status_type = "BORROWERDERAIL";
            myEvents.errmsg = "信息异常";
            myEvents.something = null;
            eventBus.post(myEvents);
        }

    }

    /**
     * Public and takes Object, but casts straight to BorrowerDetailsTypeBean, so any other
     * argument type throws ClassCastException. A null getData() counts as an empty page and goes
     * to setEV.
     */
    public void setOnDefaultData(Object o) {
        BorrowerDetailsTypeBean borrowerDetailsType1Bean = (BorrowerDetailsTypeBean) o;
        if (borrowerDetailsType1Bean.getData() != null) {
            //new到相应的数据
            myEvents.status = 1;
            myEvents.status_type = "BORROWERDERAIL";
            myEvents.errmsg = styleType;
            myEvents.something = borrowerDetailsType1Bean;
            // Mode -1 sets the empty state, then hides the view, and errmsg keeps the styleType;
            // refresh mode replaces errmsg with "刷新". For styleType "2" in mode -1 the event
            // carries errmsg "2".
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
            eventBus.post(myEvents);

        } else {
            setEV();

        }
    }

    /**
     * Handles an empty page. Mode -1 only shows the view's empty state and posts nothing, while
     * refresh mode posts a status 1 event with a null payload and shows a toast.
     */
    public void setEV() {
        //加载一个null值展示出“未找到合适数据”的图片
        switch (type) {
            case -1:
                //正常加载
                mLoadingView.setState(LoadingState.STATE_EMPTY);
                break;
            default:
                //默认刷新
                myEvents.status = 1;
                myEvents.status_type = "BORROWERDERAIL";
                myEvents.errmsg = "没有更新的信息";
                myEvents.something = null;
                eventBus.post(myEvents);
                ToastUtil.ShowToast("没有更新的信息");
                break;
        }
    }
}
