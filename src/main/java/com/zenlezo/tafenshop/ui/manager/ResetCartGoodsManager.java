/*
 * Changes the chosen attribute of a cart entry on the server and tells listeners when this
 * succeeded. getResetCartGoodsServer shows a loading prompt, appends goods_cart_id and goods_attr
 * to the reset-cart URL as query parameters and posts with no body map. On success onResponse
 * shows the server message and posts a status-1 "RESETCARTGOODS" event. On failure it shows the
 * message, or a generic warning when the message is empty. Network errors dismiss the loading
 * prompt and report by toast.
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

public class ResetCartGoodsManager extends MainManger {
    private PromptDialog promptDialog;
    private Context context;
    private String TAG;

    public ResetCartGoodsManager(String TAG,Context context,PromptDialog promptDialog){
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    public void getResetCartGoodsServer(String goods_cart_id,String goods_attr){
        if (InternetUtils.isNetWorkAvailable()){
            promptDialog.showLoading("请稍等..");
            Logger.e(TAG, URLgenerator.getURLgenerator().getResetCartUrl() + "&goods_id=" + goods_cart_id+"&goods_attr="+goods_attr);
            // String concatenation puts both values into the URL as they are; a null argument
            // becomes the text "null".
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getResetCartUrl() + "&goods_cart_id=" + goods_cart_id + "&goods_attr=" + goods_attr, TAG,null,this,this);
        }else {
            ToastUtil.ShowToast("请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The loading prompt is dismissed here because this error is reported by toast, not by the
        // dialog, which would otherwise stay on screen.
        promptDialog.dismiss();
        ToastUtil.ShowToast("网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        MBeans.BaseBean beans = BeanUtil.simpleBeanParse(jsonObject);
        Logger.e(TAG,beans.toString());
        if (beans.error>=0){
            Logger.e(TAG,jsonObject.toString());
            promptDialog.showInfo(beans.msg);
            MyEvents<Object> events = new MyEvents<>();
            events.status = 1;
            events.status_type = "RESETCARTGOODS";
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
