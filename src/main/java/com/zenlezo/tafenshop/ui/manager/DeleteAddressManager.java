/*
 * Deletes one address on the server by its id. getDeleteAddresssServer shows a loading dialog,
 * appends the URL-encoded address_id to the delete URL and posts it with this manager as listener.
 * A code of zero or above shows the server's msg in the dialog and posts a "DELETEADDRESS" event
 * with status 1 and a null payload, so a subscriber learns only the outcome, not the remaining
 * addresses. A negative code shows a warning and posts nothing, and a network error shows an error
 * in the dialog.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * @类说明 删除地址
 */

public class DeleteAddressManager extends MainManger {

    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public DeleteAddressManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    /**
     * 删除地址
     *
     * @param address_id 地址id
     */
    public void getDeleteAddresssServer(String address_id) {

        // Offline, a toast appears and the dialog is not opened.
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍等..");
            Logger.e(TAG, URLgenerator.getURLgenerator().getDELETEADDRESSUrl() + "&address_id=" + address_id);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getDELETEADDRESSUrl() + "&address_id=" + encode(address_id), TAG, null, this, this);
        } else {
            ToastUtil.ShowToast("请检查您的网络");
        }
    }

    /**
     * Null becomes the text "null", so a missing id is sent as address_id=null; an id such as "12
     * 3" is sent as "12+3".
     */
    private static String encode(String value) {
        if (value == null) {
            return "null";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        promptDialog.showError("网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        if (baseBean.error >= 0) {
            Logger.e(TAG, response.toString());
            // showInfo replaces the loading state with the server's msg as given. This branch has
            // no fallback text, unlike the failure branch, which uses one when msg is null or
            // empty.
            promptDialog.showInfo(baseBean.msg);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "DELETEADDRESS";
            myEvents.errmsg = "请求成功";
            myEvents.something = null;
            eventBus.post(myEvents);
        } else {
            if (baseBean.msg != null && !(baseBean.msg.equals(""))) {
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            } else {
                promptDialog.showWarn("信息异常");

            }
        }
    }
}
