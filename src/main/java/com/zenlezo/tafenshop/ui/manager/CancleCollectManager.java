/*
 * Sends a request that cancels one collection entry for a user and shows progress and results in a
 * PromptDialog. The reply comes back to this object's onResponse or onErrorResponse. Only a
 * successful reply posts a CANCLECOLLECT event, and that event carries no payload.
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
import com.zenlezo.tafenshop.utils.ToastUtil;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class CancleCollectManager extends MainManger {
    private Context context;
    private String TAG;

    private PromptDialog promptDialog;

    public CancleCollectManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }


    /**
     * Calls the cancel-collect URL with userId and collectId appended as query parameters, e.g.
     * &userId=7&collectId=12. Without a network it only shows a toast and never opens the loading
     * dialog.
     */
    public void getDeleteAddresssServer(String userId, String collectId) {

        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍等..");
            Logger.e(TAG, URLgenerator.getURLgenerator().getCANCLECOLLECTUrl() + "&userId=" + userId + "&collectId=" + collectId);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getCANCLECOLLECTUrl() + "&userId=" + userId + "&collectId=" + collectId, TAG, null, this, this);

        } else {
            ToastUtil.ShowToast("请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A transport failure shows an error prompt and posts no event, so subscribers learn only
        // of successes.
        promptDialog.showError("网络错误");

        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());

        // A non-negative error code is success: the server's msg is shown as info, and subscribers
        // are notified through a null-payload event.
        if (baseBean.error >= 0) {
            Logger.e(TAG, response.toString());

            promptDialog.showInfo(baseBean.msg);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "CANCLECOLLECT";
            myEvents.errmsg = "请求成功";
            myEvents.something = null;
            eventBus.post(myEvents);

        } else {
            // On failure the server's msg is shown as a warning, or a generic text when msg is
            // null or empty; no event is posted.
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            } else {
                promptDialog.showWarn("信息异常");

            }

        }
    }
}
