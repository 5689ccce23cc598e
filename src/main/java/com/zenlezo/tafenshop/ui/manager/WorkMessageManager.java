/*
 * Uploads a user's work details (company name, line and phone) as a parameter map and reports the
 * result. getCardBindingServer builds the map through UrlMapUtils and posts it to the work-message
 * URL, with this object as both listeners. A non-negative error code shows the server's msg and
 * posts a WORKMESSAGER event whose payload is that same msg string. Failures only show a warning
 * and post nothing.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.http.UrlMapUtils;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class WorkMessageManager extends MainManger {
    private Context context;


    private String TAG;
    private PromptDialog promptDialog;

    public WorkMessageManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
        // Repeats the assignment made three lines above and has no further effect.
        this.context = context;
    }

    public void getCardBindingServer(String userid, String companyName, String companyline, String companyphone) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
            Logger.d(TAG, URLgenerator.getURLgenerator().getWorkMessageUrl());

            // The four values travel in this map, so the URL logged above shows none of them.
            Map<String, String> map = UrlMapUtils.getUrlMapUtils().getWorkMessageMap(userid, companyName, companyline, companyphone);

            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getWorkMessageUrl(), TAG, map, this, this);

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
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, response.toString());
        if (baseBean.error >= 0) {
            promptDialog.showInfo(baseBean.msg);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "WORKMESSAGER";
            myEvents.errmsg = "工作信息上传成功";
            // The payload is the msg String, which may be null, not a parsed bean; subscribers
            // reading something must expect a String.
            myEvents.something = baseBean.msg;
            eventBus.post(myEvents);


        } else {
            // Falls back to a generic warning when msg is null or empty.
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
        }
    }


}
