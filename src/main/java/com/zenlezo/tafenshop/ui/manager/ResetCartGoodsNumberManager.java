/*
 * Sets the quantity of a cart entry on the server and reports only through toasts and an event,
 * with no dialog. getResetCartGoodsNumberServer appends goods_cart_id and number to the
 * reset-number URL and posts it with no body, and this manager receives both callbacks. On a
 * non-negative error code onResponse posts a status-1 "RESETCARTGOODS" event with the same fields
 * that ResetCartGoodsManager posts, so subscribers get identical events from either manager.
 * Otherwise it toasts the server message, or a generic text when that message is empty.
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

public class ResetCartGoodsNumberManager extends MainManger {
    private PromptDialog promptDialog;
    private Context context;
    private String TAG;

    public ResetCartGoodsNumberManager(String TAG,Context context,PromptDialog promptDialog){
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;
    }

    public void getResetCartGoodsNumberServer(String goods_cart_id,String number){
        if (InternetUtils.isNetWorkAvailable()){
            Logger.e(TAG, URLgenerator.getURLgenerator().getResetCartUrl() + "&goods_id=" + goods_cart_id+"&number="+number);
            // number is a string concatenated into the query unchanged, and no range check happens
            // here.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getResetCartNumberUrl() + "&goods_cart_id=" + goods_cart_id + "&number=" + number, TAG, null, this, this);
        }else {
            ToastUtil.ShowToast("请检查您的网络");
        }

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // This manager shows no loading prompt, so nothing needs dismissing on failure.
        ToastUtil.ShowToast("网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        MBeans.BaseBean beans = BeanUtil.simpleBeanParse(jsonObject);
        Logger.e(TAG,beans.toString());
        if (beans.error>=0){
            Logger.e(TAG,jsonObject.toString());
            MyEvents<Object> events = new MyEvents<>();
            events.status = 1;
            events.status_type = "RESETCARTGOODS";
            events.errmsg = "请求成功";
            events.something = null;
            eventBus.post(events);
        }else {
            if (beans.msg != null && beans.msg.equals("") == false) {
                ToastUtil.ShowToast(beans.msg);
                Logger.d(TAG, beans.msg);
            } else {
                ToastUtil.ShowToast("信息异常");
            }
        }
    }
}
