/*
 * Sends a cart edit for one cart entry and hands the server's reply to subscribers as an
 * EditCartBean. getEditCartServer shows a loading prompt and fires the request, with this manager
 * acting as both listeners. onResponse first reads the shared error and msg fields through
 * BeanUtil. Only on success does it decode the full response and post an EDITCART event on the
 * inherited eventBus.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.EditCartBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class EditCartManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public EditCartManager(String tag, Context context, PromptDialog proDialog) {
        this.context = context;
        this.TAG = tag;
        this.promptDialog = proDialog;
        this.context = context;
    }

    /**
     * The cart id is appended to the edit URL as a query parameter, and no body map is sent.
     */
    public void getEditCartServer(String goods_cart_id) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
            Logger.e(TAG, URLgenerator.getURLgenerator().getEditGOODSDETAILUrl() +
                    "&goods_cart_id=" + goods_cart_id);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getEditGOODSDETAILUrl() +
                            "&goods_cart_id=" + goods_cart_id, TAG,
                    null
                    , this, this);
        } else {
            // When offline, no request is made and subscribers get no event.
            promptDialog.showError("请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        promptDialog.showError("网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        // The base fields are parsed first so the error code can be checked before the typed
        // decode is attempted.
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        // The success test is error >= 0, so a reply with error 0 is decoded and posted.
        if (baseBean.error >= 0) {
            //数据加载成功
            EditCartBean cartBean = GsonUtils.decodeJSON(String.valueOf(response), EditCartBean.class);
            // The server's own message is shown even on success, and the decoded bean is what
            // reaches subscribers.
            promptDialog.showInfo(baseBean.msg);
            MyEvents<EditCartBean> loginStatus = new MyEvents<>();
            loginStatus.status = 1;
            loginStatus.status_type = "EDITCART";
            loginStatus.errmsg = "成功";
            // The whole response is decoded, so the bean carries the base fields as well as the
            // edit data.
            loginStatus.something = cartBean;
            eventBus.post(loginStatus);
        } else {
            //服务器内部错误，这里处理方式
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                //UI--对话框丶提示只能给其中一个，这里是给了对话框
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            } else {
                // A null or empty message falls back to a generic warning, and no event is posted
                // on failure.
                promptDialog.showWarn("信息异常");
            }
        }
    }

}
