/*
 * Logs in with a username and password and reports the outcome through a PromptDialog and the
 * event bus. Credentials are sent as a POST parameter map from UrlMapUtils, after a connectivity
 * check and a loading prompt. On success the response is decoded into a LandingBean and posted as
 * a LOGIN event with status 5. Failures only show a warning or error in the dialog.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.LandingBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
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

/**
 * 账号密码登录
 */
public class LandingManager extends MainManger {
    private String TAG;
    private Context context;
    private PromptDialog promptDialog;

    public LandingManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    public void getLoginServer(String username, String password) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("正在登录");
            // The log line appends the username to the login URL, but the request itself sends
            // both credentials in the map below, not in the URL.
            Logger.e(TAG, URLgenerator.getURLgenerator().getLoginUrl() + username);
            // The map holds the username and password in the form the login endpoint reads.
            Map<String, String> map = UrlMapUtils.getUrlMapUtils().getLoginMap(username, password);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getLoginUrl(), TAG, map, this, this);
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
        MBeans.BaseBean basebean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, basebean.toString());
        // A non-negative error code is success. An info prompt is shown and the decoded bean is
        // sent to subscribers.
        if (basebean.error >= 0) {
            LandingBean landingBean = GsonUtils.decodeJSON(String.valueOf(response), LandingBean.class);
            Logger.e(TAG, response.toString());
            promptDialog.showInfo("登陆成功");
            MyEvents myevents = new MyEvents();
            // This event uses status 5 with the LOGIN type, and its errmsg is the text that asks
            // the page to close.
            myevents.status = 5;
            myevents.status_type = "LOGIN";
            myevents.errmsg = "通知页面关闭";
            myevents.something = landingBean;
            eventBus.post(myevents);
        } else {
            // On failure, the server's non-empty message or a fallback becomes a warning, and no
            // event is sent.
            if ((null != basebean.msg) && (!basebean.msg.equals(""))) {
                promptDialog.showWarn(basebean.msg);
                Logger.d(TAG, basebean.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
        }
    }
}
