/*
 * Looks up collection information for a borrow id and an investor id and publishes the parsed
 * WantCollectBean. The two ids go into a map built by UrlMapUtils and passed to postMyRequest, so
 * the logged URL shows only the base address. This object is both listener and error listener.
 * Success closes the loading prompt and posts a WANTCOLLECT event carrying the bean. Failure shows
 * the server's message as a toast.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.WantCollectBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.http.UrlMapUtils;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class WantCollectManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;


    public WantCollectManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    public void getWantCollectServer(String borrowID, String investorID) {
        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("请稍后..");

            // The ids travel in this map rather than being appended to the URL.
            Map<String, String> map = UrlMapUtils.getUrlMapUtils().getWantCollectMap(borrowID, investorID);
            Logger.d(TAG, URLgenerator.getURLgenerator().getWantCollectUrl());
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getWantCollectUrl(), TAG, map, this, this);
        } else {
            promptDialog.showError("请检查您的网络");
            promptDialog.dismiss();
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
        // Logs the raw response, not the parsed BaseBean.
        Logger.e(TAG, response.toString());
        if (baseBean.error >= 0) {
            // The prompt is closed before parsing, so it is gone even if the bean later proves
            // empty.
            promptDialog.dismiss();
            WantCollectBean wantCollectBean = GsonUtils.decodeJSON(String.valueOf(response), WantCollectBean.class);

            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "WANTCOLLECT";
            myEvents.errmsg = "查询催收信息成功";
            myEvents.something = wantCollectBean;
            eventBus.post(myEvents);


        } else {
            // No fallback text here: msg goes to the toast as received, then the prompt is closed
            // and no event is posted.
            ToastUtil.ShowToast(baseBean.msg);
            promptDialog.dismiss();

        }
    }
}
