/*
 * Sends a collect request for a goods item on behalf of a user and reports the result in the
 * prompt dialog. getSubmitCollectServer shows a loading prompt, appends goods_id and user_id to
 * the collect URL and posts with no body map, passing this manager as the callback. onResponse
 * parses the reply into a base bean. A non-negative error code shows the server message and posts
 * a status-1 "SUBMITCOLLECT" event; any other code shows the message, or a generic warning when
 * the message is empty.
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

import me.leefeng.promptlibrary.PromptDialog;

import org.json.JSONObject;

public class SubmitCollectManager extends MainManger {
    private PromptDialog promptDialog;
    private Context context;
    private String TAG;

    public SubmitCollectManager(String TAG,Context context,PromptDialog promptDialog){
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    /**
     * With no network only an error prompt appears, and no callback follows.
     */
    public void getSubmitCollectServer(String goods_id,String user_id){
        if (InternetUtils.isNetWorkAvailable()){
            promptDialog.showLoading("稍等...");
            Logger.e(TAG, URLgenerator.getURLgenerator().getSubmitCollectUrl() + "&goods_id=" + goods_id+"&user_id="+user_id);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getSubmitCollectUrl() + "&goods_id=" + goods_id + "&user_id=" + user_id, TAG,null,this,this);
        }else {
            promptDialog.showError("请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        promptDialog.showError("网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        MBeans.BaseBean beans = BeanUtil.simpleBeanParse(jsonObject);
        Logger.e(TAG,beans.toString());
        // On success the raw JSON is logged in addition to the parsed bean.
        if (beans.error>=0){
            Logger.e(TAG,jsonObject.toString());
            promptDialog.showInfo(beans.msg);
            MyEvents<Object> events = new MyEvents<>();
            events.status = 1;
            events.status_type = "SUBMITCOLLECT";
            events.errmsg = "请求成功";
            events.something = null;
            eventBus.post(events);
        }else {
            if (beans.msg != null && beans.msg.equals("") == false) {
                promptDialog.showWarn(beans.msg);
                Logger.d(TAG, beans.msg);
            } else {
                promptDialog.showWarn("信息异常");
            }
        }
    }
}
