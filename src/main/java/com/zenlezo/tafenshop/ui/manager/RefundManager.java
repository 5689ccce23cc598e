/*
 * Requests the repayment and video-upload data for one loan and posts a REFUND event carrying the
 * parsed RefundBean. The loan id is appended to the URL with no parameter map, and this manager is
 * passed for both callback parameters. Network errors and server refusals only show a toast and
 * post nothing, so listeners hear only of success.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.bean.RefundBean;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.GsonUtils;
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
 * 还款和上传视频
 */

public class RefundManager extends MainManger {
    private Context context;
    private String TAG;
    private PromptDialog promptDialog;

    public RefundManager(String TAG,Context mContext,PromptDialog promptDialog) {
        this.context = mContext;
        this.TAG = TAG;
        this.promptDialog=promptDialog;
    }

    public  void getRefundServer(String loanId){
        if (InternetUtils.isNetWorkAvailable()){
            Logger.e(TAG,URLgenerator.getURLgenerator().getRefundUrl()+"&loanId="+loanId);
            // The loan id is joined with "&", which relies on the generated URL already having a
            // query string.
            HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getRefundUrl()+"&loanId="+loanId,TAG,null,this,this);
        }else {
            ToastUtil.ShowToast("请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.e(TAG,"网络错误");
        ToastUtil.ShowToast("网络错误");
    }

    @Override
    public void onResponse(JSONObject response) {
        MBeans.BaseBean baseBean = BeanUtil.simpleBeanParse(response);
        Logger.e(TAG, baseBean.toString());
        // A non-negative error code is success; the response is then decoded, logged and announced
        // with a toast before the event is posted.
        if (baseBean.error >= 0) {
            RefundBean refundBean = GsonUtils.decodeJSON(String.valueOf(response), RefundBean.class);
            Logger.d(TAG,refundBean.toString());
            ToastUtil.ShowToast("请求成功");
            MyEvents<RefundBean> myEvents=new MyEvents<>();
            myEvents.status=1;
            myEvents.status_type="REFUND";
            myEvents.errmsg=   "还款and上传视频请求成功";
            myEvents.something=refundBean;
            eventBus.post(myEvents);
        } else {
            // The server message is preferred; an empty or null message falls back to the generic
            // text.
            if (baseBean.msg != null && !baseBean.msg.equals("")) {
                Logger.d(TAG,baseBean.msg);
                ToastUtil.ShowToast(baseBean.msg);
            } else {
                ToastUtil.ShowToast("信息异常");
            }


        }
    }
}
