/*
 * Requests an address payload from a fixed server URL and hands the decoded H5AddressBean to
 * subscribers as a MyEvents tagged "H5ADDRESSBEAN" on the inherited event bus. Offline, transport
 * errors and server-side failures are reported only on the supplied PromptDialog, and no event is
 * posted for them. getContactServer starts the request, passing this manager as both the response
 * and error callbacks.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.H5AddressBean;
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

public class H5AddressManager extends MainManger {

    private Context context;
    private String TAG;

    private PromptDialog promptDialog;

    public H5AddressManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    /**
     * Sends no parameters. When offline it only shows an error dialog, so subscribers receive
     * nothing in that case.
     */
    public void getContactServer() {
        if (InternetUtils.isNetWorkAvailable()) {
            Logger.e(TAG, URLgenerator.getURLgenerator().getH5ADDRESSUrl());
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getH5ADDRESSUrl(), TAG, null, this, this);
        } else {
            promptDialog.showError("请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        promptDialog.showError("网络错误");
        Logger.e(TAG, "网络错误");
    }

    /**
     * An error code of zero or above counts as success: the dialog is dismissed, then the event is
     * posted with the decoded bean. A negative code shows the server message as a warning, or a
     * fixed fallback text when that message is null or empty.
     */
    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean bean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, bean.toString());
        if (bean.error >= 0) {
            H5AddressBean h5AddressBean = GsonUtils.decodeJSON(String.valueOf(response), H5AddressBean.class);
            Logger.e(TAG, response.toString());
            promptDialog.dismiss();
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "H5ADDRESSBEAN";
            myEvents.errmsg = "请求成功";
            myEvents.something = h5AddressBean;
            eventBus.post(myEvents);
        } else {
            if (bean.msg != null && !bean.msg.equals("")) {
                promptDialog.showWarn(bean.msg);
                Logger.d(TAG, bean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
        }
    }
}
