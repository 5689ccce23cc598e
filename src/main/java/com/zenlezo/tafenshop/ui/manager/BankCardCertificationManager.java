/*
 * Fetches one page of a user's bank-card certification data and hands the decoded
 * BankCardCertificationBean to subscribers through the eventBus inherited from MainManger. The
 * request method shows a loading prompt and sends the call with this object as both listeners.
 * onResponse then parses the generic status first and decodes the full body only when that status
 * is non-negative.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.BankCardCertificationBean;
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

public class BankCardCertificationManager extends MainManger {

    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public BankCardCertificationManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    public void getBankCardCertificationServer(String userid, int curPage) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");
            Logger.e(TAG, URLgenerator.getURLgenerator().getBankCardCertificationUrl() + "&userId=" + userid + "&curPage=" + curPage);
            // For userid "7" and curPage 2 the URL ends with "&userId=7&curPage=2", and no
            // parameter map is passed.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getBankCardCertificationUrl() + "&userId=" + userid + "&curPage=" + curPage, TAG, null, this, this);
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
        // Any code of 0 or above counts as success, so the server message is shown as info and the
        // event is posted whatever the bean holds.
        if (baseBean.error >= 0) {
            promptDialog.showInfo(baseBean.msg);

            BankCardCertificationBean bankCardCertificationBean = GsonUtils.decodeJSON(String.valueOf(response), BankCardCertificationBean.class);
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "BANKCRADCERTIGICATION";
            myEvents.errmsg = "查询银行卡信息";
            myEvents.something = bankCardCertificationBean;
            eventBus.post(myEvents);
        } else {
            // Negative codes end here with a warning and post no event.
            promptDialog.showWarn(baseBean.msg);
        }

    }
}
