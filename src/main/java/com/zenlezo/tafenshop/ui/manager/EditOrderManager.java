/*
 * Cancels or deletes an order on the server, depending on a mode fixed when the manager is built.
 * getEditOrderServer picks the endpoint from the type field and sends the order id as a query
 * parameter. The manager itself receives the reply. A success posts a DELETEORDER event on the
 * inherited eventBus.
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

public class EditOrderManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;
    /**
     * The mode is compared against APCANCLEMsg (0) for cancel and APPDELETEMsg (1) for delete. It
     * cannot be changed after construction, so each mode needs its own instance.
     */
    private int type;
    public static final int APCANCLEMsg = 0;
    public static final int APPDELETEMsg = 1;

    public EditOrderManager(String tag, Context context, PromptDialog proDialog, int type) {
        this.context = context;
        this.TAG = tag;
        this.promptDialog = proDialog;
        this.type = type;
    }

    /**
     * The loading prompt is shown before the switch. The request path and the dialog state both
     * depend on the type chosen at construction.
     */
    public void getEditOrderServer(String order_id) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("稍等..");
            switch (type) {
                case APCANCLEMsg:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getCANCLEORDERUrl() +
                            "&order_id=" + order_id);
                    // Mode 0 sends the order id to the cancel endpoint with no body.
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getCANCLEORDERUrl() +
                                    "&order_id=" + order_id, TAG,
                            null
                            , this, this);
                    break;
                case APPDELETEMsg:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getDELETEORDERUrl() +
                            "&order_id=" + order_id);
                    // Mode 1 sends the same request shape to the delete endpoint.
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getDELETEORDERUrl() +
                                    "&order_id=" + order_id, TAG,
                            null
                            , this, this);
                    break;
            }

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
        // Any error code of 0 or above counts as success, whichever endpoint was used.
        if (bean.error >= 0) {
            Logger.e(TAG, response.toString());
            promptDialog.showInfo(bean.msg);
            MyEvents<MBeans.BaseBean> loginStatus = new MyEvents<>();
            loginStatus.status = 1;
            // Cancel and delete both post the same status_type. Subscribers therefore cannot tell
            // the two apart from the event alone.
            loginStatus.status_type = "DELETEORDER";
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
                // A null or empty message gets a generic warning, and no event is posted.
                promptDialog.showWarn("信息异常");
            }
        }
    }

}
