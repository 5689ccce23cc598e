/*
 * Fetches one product's details for a given user and delivers them only through events on the
 * inherited eventBus, using toasts instead of a dialog. getGoodsDetailServer sends the ids in the
 * URL, and the manager receives the reply itself. Every outcome posts a GOODSDETAIL event. Status
 * 1 carries a GoodsDetailBean, and status 5 carries null for an offline state, a network failure
 * or a server failure.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.GoodsDetailBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class GoodsDetailManager extends MainManger {
    private Context context;
    private String TAG;
    /**
     * The dialog is stored, but no method here shows it. All feedback goes through toasts and
     * events.
     */
    private PromptDialog promptDialog;

    public GoodsDetailManager(String tag, Context context, PromptDialog proDialog) {
        this.context = context;
        this.TAG = tag;
        this.promptDialog = proDialog;
        this.context = context;
    }

    public void getGoodsDetailServer(String goods_id, String user_id) {
        // No loading indicator is shown, so the subscriber must handle its own waiting state until
        // a status 1 or 5 event arrives.
        if (InternetUtils.isNetWorkAvailable()) {

            Logger.e(TAG, URLgenerator.getURLgenerator().getGOODSDETAILUrl() +
                    "&goods_id=" + goods_id + "&user_id=" + user_id);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getGOODSDETAILUrl() +
                            "&goods_id=" + goods_id + "&user_id=" + user_id, TAG,
                    null
                    , this, this);
        } else {
            // When offline, the same status 5 event is posted as for a network failure. The screen
            // can end its loading state either way.
            ToastUtil.ShowToast("请检查您的网络");
            MyEvents<String> event = new MyEvents<>();
            event.status = 5;
            event.status_type = "GOODSDETAIL";
            event.errmsg = "请检查您的网络";
            event.something = null;
            eventBus.post(event);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A network failure and an offline state produce identical toasts and events.
        Logger.e(TAG, "网络错误");
        ToastUtil.ShowToast("请检查您的网络");
        MyEvents<String> event = new MyEvents<>();
        event.status = 5;
        event.status_type = "GOODSDETAIL";
        event.errmsg = "请检查您的网络";
        event.something = null;
        eventBus.post(event);
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        // An error code of 0 or above is a success. The whole response is then decoded into
        // GoodsDetailBean and posted with status 1.
        if (baseBean.error >= 0) {
            //数据加载成功
            GoodsDetailBean goodsDetailBean = GsonUtils.decodeJSON(String.valueOf(response), GoodsDetailBean.class);
            MyEvents<GoodsDetailBean> loginStatus = new MyEvents<>();
            loginStatus.status = 1;
            loginStatus.status_type = "GOODSDETAIL";
            loginStatus.errmsg = "成功";
            loginStatus.something = goodsDetailBean;
            eventBus.post(loginStatus);
        } else {
            // On a server failure the event is posted before the toast. Subscribers learn of the
            // failure even if the message is empty.
            MyEvents<String> event = new MyEvents<>();
            event.status = 5;
            event.status_type = "GOODSDETAIL";
            event.errmsg = "信息异常";
            event.something = null;
            eventBus.post(event);
            //服务器内部错误，这里处理方式
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                Logger.d(TAG, baseBean.msg);
                ToastUtil.ShowToast(baseBean.msg);

            } else {
                // A null or empty server message falls back to a generic toast.
                ToastUtil.ShowToast("信息异常");
            }

        }
    }

}
