/*
 * Deletes one cart entry on the server and broadcasts that the cart should be reloaded.
 * getDeleteCartServer sends the request, and this manager receives the result through onResponse
 * or onErrorResponse. A success posts a RESETCARTGOODS event on the inherited eventBus. Every
 * outcome is also shown to the user through the PromptDialog passed to the constructor.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class DeleteCartManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    /**
     * The tag serves as both the log tag and the request tag. The dialog must be non-null because
     * every path through the class calls it.
     */
    public DeleteCartManager(String tag, Context context, PromptDialog proDialog) {
        this.context = context;
        this.TAG = tag;
        this.promptDialog = proDialog;
    }

    public void getDeleteCartServer(String goods_cart_id) {
        // When offline, no request is sent and no event is posted. Only the error prompt appears.
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("稍等..");
            Logger.e(TAG, URLgenerator.getURLgenerator().getDeleteCartUrl() +
                    "&goods_cart_id=" + goods_cart_id);
            // No body map is sent, because the id travels in the URL. This manager is passed as
            // both listeners, so its onResponse and onErrorResponse receive the outcome.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getDeleteCartUrl() +
                            "&goods_cart_id=" + goods_cart_id, TAG,
                    null
                    , this, this);
        } else {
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
        MBeans.BaseBean bean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, bean.toString());
        // A non-negative error code counts as success. For example, error 0 posts the reset event,
        // while error -1 only shows a warning.
        if (bean.error >= 0) {
            Logger.e(TAG, response.toString());
            promptDialog.showInfo(bean.msg);
            // The event carries no payload. Subscribers pick it out by its status_type and status
            // 1.
            MyEvents<MBeans.BaseBean> loginStatus = new MyEvents<>();
            loginStatus.status = 1;
            loginStatus.status_type = "RESETCARTGOODS";
            loginStatus.errmsg = "请求成功";
            loginStatus.something = null;
            eventBus.post(loginStatus);

        } else {
            //服务器内部错误，这里处理方式
            if (bean.msg != null && !bean.msg.equals("")) {
                //UI--对话框丶提示只能给其中一个，这里是给了对话框
                promptDialog.showWarn(bean.msg);
                Logger.d(TAG, bean.msg);
            } else {
                // A null or empty server message falls back to a generic warning. The failure
                // branch never posts an event.
                promptDialog.showWarn("信息异常");
            }
        }
    }

}
