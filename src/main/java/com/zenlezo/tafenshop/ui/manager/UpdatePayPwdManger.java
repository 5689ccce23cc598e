/*
 * Sends a pay-password change request and reports the result. getUpdatePayPwdServer checks
 * connectivity, shows a loading dialog and posts phone and IP as query parameters, with the new
 * password in the request body. The manager passes itself as both the success and the error
 * callback, so the server reply lands in onResponse or onErrorResponse. A non-negative error code
 * shows the server message and posts an UPDATEPAYPWD event with status 1 on the inherited
 * eventBus; any other reply shows a warning.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class UpdatePayPwdManger extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    /**
     * The caller owns the dialog; each branch below replaces its state with a loading, info, warn
     * or error view.
     */
    public UpdatePayPwdManger(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    /**
     * 修改支付密码
     */
    public void getUpdatePayPwdServer(String phone,String changePwd,String u_ip) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");

            // The log line carries the raw, unencoded values, so it can differ from the URL that
            // is actually posted.
            Logger.d(TAG, URLgenerator.getURLgenerator().getUpdateZFPwdUrl()+"&phone="+phone+"&u_ip="+u_ip);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getUpdateZFPwdUrl()+"&phone="+encode(phone)+"&u_ip="+encode(u_ip), TAG, Collections.singletonMap("changePwd", changePwd), this, this);
        } else {
            promptDialog.showError("请检查您的网络");
        }
    }

    /**
     * Percent-encodes a query value as UTF-8. A null becomes the text "null" through
     * String.valueOf, and "+86 138" becomes "%2B86+138". The checked exception cannot occur for
     * UTF-8, so it is rethrown unchecked.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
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
        // Any non-negative code counts as success; only negative codes reach the warning branch.
        if (baseBean.error >= 0) {
            promptDialog.showInfo(baseBean.msg);

            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type="UPDATEPAYPWD";
            myEvents.errmsg = "修改支付密码成功";
            myEvents.something = null;
            eventBus.post(myEvents);


        } else {
            // A missing or empty server message falls back to a generic warning, so the loading
            // view is always replaced.
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
               promptDialog.showWarn(baseBean.msg);

                Logger.d(TAG,baseBean.msg);
            } else {
                promptDialog.showWarn("信息异常");

            }
        }
    }
}
