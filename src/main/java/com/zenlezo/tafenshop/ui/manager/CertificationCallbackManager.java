/*
 * Reports the result of an authorization step back to the server, choosing the endpoint by a type
 * constant. getCertificationCallbackServer sends the request with this manager as listener.
 * onResponse posts a MyEvents with status 1 and type "CERTIFCATIONCALLBACK" only when the error
 * code is zero or above. Negative codes, network errors and a missing connection only show a
 * toast, so subscribers hear nothing in those cases.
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

/**
 * @类说明 认证通知回调
 */

public class CertificationCallbackManager extends MainManger {
    /**
     * Values accepted for the type argument; the switch compares them by string equality.
     */
    public static final String CALLBACK_ZM = "CALLBACK_ZM";
    public static final String CALLBACK_YYS = "CALLBACK_YYS";

    private Context context;
    private String TAG;

    public CertificationCallbackManager(String TAG, Context context) {
        this.context = context;
        this.TAG = TAG;
    }

    /**
     * CALLBACK_YYS sends none of the arguments, only the fixed URL. CALLBACK_ZM appends user_id,
     * result and task_id, each URL-encoded. Any other type string matches no case and sends
     * nothing, and a null type throws NullPointerException from the string switch.
     */
    public void getCertificationCallbackServer(String userid, String type, String code, String taskId) {

        if (InternetUtils.isNetWorkAvailable()) {
            switch (type) {
                case CALLBACK_YYS:
                    Logger.e(TAG, URLgenerator.getURLgenerator().getAUTHMOBILE_CORD_URL());
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getAUTHMOBILE_CORD_URL(), TAG, null, this, this);
                    break;
                case CALLBACK_ZM:
                    // The log line shows the raw values, while the request carries the encoded
                    // ones.
                    Logger.e(TAG, URLgenerator.getURLgenerator().getAUTHZM_CORD_URL() + "&user_id=" + userid + "&result=" + code + "&task_id=" + taskId);
                    HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getAUTHZM_CORD_URL() + "&user_id=" + encode(userid) + "&result=" + encode(code) + "&task_id=" + encode(taskId), TAG, null, this, this);
                    break;
            }
        } else {
            ToastUtil.ShowToast("请检查您的网络");
        }
    }

    /**
     * Null becomes the literal text "null" rather than an empty value; otherwise UTF-8 form
     * encoding applies, so "a b&c" becomes "a+b%26c". UTF-8 is a standard charset on every Java
     * platform, so the catch that returns the raw value is not reached in practice.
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
        Logger.e(TAG, "网络错误");
        ToastUtil.ShowToast("网络错误");

    }

    @Override
    public void onResponse(JSONObject response) {

        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        if (baseBean.error >= 0) {

            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "CERTIFCATIONCALLBACK";
            myEvents.errmsg = "白骑士认证通知回调";
            eventBus.post(myEvents);
            // Unlike the failure branch, no fallback text is used here when msg is null or empty.
            ToastUtil.ShowToast(baseBean.msg);
        } else {
            if (baseBean.msg != null && !(baseBean.msg.equals(""))) {
                ToastUtil.ShowToast(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            } else {
                ToastUtil.ShowToast("信息异常");
            }
        }
    }

}
