/*
 * Sends a cart-collect request for one cart entry, identified by goods, user and cart-entry ids.
 * Progress and results appear in a PromptDialog. Only a successful reply posts a RESETCARTGOODS
 * event, and that event carries no payload.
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

public class CartCollectManager extends MainManger {
    private Context context;
    private String TAG;

    private PromptDialog promptDialog;

    public CartCollectManager(String TAG, Context context,PromptDialog promptDialog) {
        this.context = context;
        this.TAG=TAG;
        this.promptDialog=promptDialog;
    }

    /**
     * Appends the three ids to the base URL in this order; ids 5, 7 and 9 yield
     * &goods_id=5&user_id=7&goods_cart_id=9. Without a network only an error prompt appears and no
     * request is sent.
     */
    public void getCartCollectServer(String goods_id,String user_id,String goods_cart_id){


        if (InternetUtils.isNetWorkAvailable()) {
            promptDialog.showLoading("稍等...");
            Logger.e(TAG, URLgenerator.getURLgenerator().getCartCollectUrl()+"&goods_id="+goods_id+"&user_id="+user_id+"&goods_cart_id="+goods_cart_id);
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getCartCollectUrl()+"&goods_id="+goods_id+"&user_id="+user_id+"&goods_cart_id="+goods_cart_id,TAG, null, this, this);
        } else {
            promptDialog.showError("请检查您的网络");
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A transport failure shows an error prompt and posts no event.
        promptDialog.showError("网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean= BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());

        // A non-negative error code is success: the server's msg is shown as info, and
        // RESETCARTGOODS is posted with a null payload, so listeners get no cart data from it.
        if (baseBean.error>=0){
            Logger.e(TAG,response.toString());
            promptDialog.showInfo(baseBean.msg);

            MyEvents myEvents=new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "RESETCARTGOODS";
            myEvents.errmsg = "请求成功";
            myEvents.something = null;
            eventBus.post(myEvents);

        }else{
            // On failure the server's msg, or a generic fallback when it is null or empty, is
            // shown as a warning, and no event is posted.
            if (baseBean.msg!=null&&!baseBean.msg.equals("")) {
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            }else {
                promptDialog.showWarn("信息异常");

            }

        }

    }
}
