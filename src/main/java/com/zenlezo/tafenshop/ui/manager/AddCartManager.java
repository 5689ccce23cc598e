/*
 * Sends one add-to-cart request and reports the outcome. The manager is its own Volley listener:
 * it shows the server message in the PromptDialog, and on success it also posts a MyEvents with
 * status 1 and status_type "ADDCART" on the inherited eventBus.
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

/**
 * 添加到购物车界面管理
 */
public class AddCartManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public AddCartManager(String TAG, Context context, PromptDialog promptDialog) {
        this.context = context;
        this.TAG = TAG;
        this.promptDialog = promptDialog;

    }
    /**添加到购物车**/
    public void getAddCartServer(String goods_id,String user_id,String goods_attr,int number,String type_id) {
        // Offline, only a toast is shown and no request or event is sent.
        if (InternetUtils.isNetWorkAvailable()) {
            Logger.e(TAG, URLgenerator.getURLgenerator().getADDCARTUrl() + "&goods_id=" + goods_id+ "&user_id=" + user_id+ "&goods_attr=" + goods_attr+ "&number=" + number+"&type_id="+type_id);
            // Each argument is appended as is to the add-cart URL from URLgenerator; the same
            // string is logged above.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getADDCARTUrl() + "&goods_id=" + goods_id+ "&user_id=" + user_id+ "&goods_attr=" + goods_attr+ "&number=" + number+"&type_id="+type_id, TAG, null, this, this);
        }else{
            ToastUtil.ShowToast("请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A network error only shows a toast; no event is posted, so subscribers hear nothing
        // about the failure.
        ToastUtil.ShowToast("网络错误");
        Logger.e(TAG, "网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        // A non-negative error code counts as success.
        if (baseBean.error >= 0) {
            //获取成功
            Logger.e(TAG, response.toString());
            promptDialog.showInfo(baseBean.msg);
            //发送Eventbus消息
            MyEvents myEvents = new MyEvents();
            myEvents.status = 1;
            myEvents.status_type = "ADDCART";
            myEvents.errmsg = "请求成功";
            // something stays null, so subscribers receive only the success signal.
            myEvents.something = null;
            eventBus.post(myEvents);

        } else {
            // A null or empty server message falls back to a generic warning.
            if (baseBean.msg != null&&!baseBean.msg.equals("")) {
                promptDialog.showWarn(baseBean.msg);
                Logger.d(TAG, baseBean.msg);
            }else{
                promptDialog.showWarn("信息异常");
            }
        }
    }

}
