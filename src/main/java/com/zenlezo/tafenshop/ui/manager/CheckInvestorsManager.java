/*
 * Asks the server whether a user is an investor and announces a positive result.
 * getApplyForInvestorsServer appends the URL-encoded userId to the check URL and posts it with
 * this manager as listener. onResponse shows the server's msg for any parsed reply. It posts a
 * MyEvents of type "CHECKINVESTOR" with status 1 only when the error code equals exactly 0. Other
 * codes and network errors produce a toast and no event.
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

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CheckInvestorsManager extends MainManger {

    private Context context;
    private String TAG;

    public CheckInvestorsManager(String TAG, Context context) {
        this.context = context;
        this.TAG = TAG;

    }

    public void getApplyForInvestorsServer(String userId) {

        if (InternetUtils.isNetWorkAvailable()) {
            Logger.d(TAG, URLgenerator.getURLgenerator().getCheckInvestorsUrl() + "&userId=" + userId);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getCheckInvestorsUrl() + "&userId=" + encode(userId), TAG, null, this, this);
        } else {
            ToastUtil.ShowToast("请检查您的网络");
        }
    }

    /**
     * Null yields the text "null", so a missing id reaches the server as userId=null; other values
     * are UTF-8 form-encoded.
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
        ToastUtil.ShowToast("网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {

        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        ToastUtil.ShowToast(baseBean.msg);
        Logger.e(TAG, response.toString());
        // Only exactly 0 counts as success here, so a code of 1 shows the toast but posts nothing.
        if (baseBean.error == 0) {
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "CHECKINVESTOR";
            myEvents.errmsg = "投资人";
            eventBus.post(myEvents);
        }
    }
}
