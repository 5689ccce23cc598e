/*
 * Requests a verification SMS for one of several flows. The flow is fixed for each instance by the
 * type passed to the constructor. getSMSServer switches on that type: registration and password
 * recovery post a form map built from the mobile number, while the other flows append parameters
 * to their own URL and post no body. All flows share one response handler. It toasts the server
 * message and, for a non-negative error code, posts a status-1 "PAYSENDCODE" event whatever the
 * flow was. No dialog is used, so all feedback is by toast.
 */
package com.zenlezo.tafenshop.ui.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenlezo.tafenshop.http.BeanUtil;
import com.zenlezo.tafenshop.http.HttpRequestUtils;
import com.zenlezo.tafenshop.http.MBeans;
import com.zenlezo.tafenshop.http.URLgenerator;
import com.zenlezo.tafenshop.http.UrlMapUtils;
import com.zenlezo.tafenshop.utils.InternetUtils;
import com.zenlezo.tafenshop.utils.Logger;
import com.zenlezo.tafenshop.utils.MyEvents;
import com.zenlezo.tafenshop.utils.ToastUtil;

import java.util.Map;

import org.json.JSONObject;

public class SMSManager extends MainManger {
    private Context context;
    private String TAG;
    /**
     * Chooses the endpoint in getSMSServer and should be one of the constants below.
     */
    private int type;

    /**
     * These are the values accepted for type, and each maps to one case in getSMSServer.
     */
    public static final int GSDAPPRegisterSendMsg                = 0;//注册
    public static final int GSDFindBackPwdSendMsg                = 1;//找回密码
    public static final int GSDYuePasswordSendMsg                = 2;
    public static final int GSDInvestPasswordSendMsg                = 3;
    public static final int GSDRZSendMsg = 4;
    public static final int TOPUPSendMsg = 5;
    public static final int BACKMONEYSendMsg = 6;
    public static final int OVERMONEYSendMsg = 7;
    public static final int ORDERPAYSendMsg = 8;//订单支付

    public SMSManager(String TAG, Context context, int type){
        this.context = context;
        this.TAG = TAG;
        this.type = type;
    }

    /**
     * The meaning of mobile depends on type. For the first three flows it is the phone number; for
     * the others it is sent as orderNo or order_no. userid is used only by those order-based
     * flows.
     */
    public void getSMSServer(String mobile,String userid){
        if (InternetUtils.isNetWorkAvailable()){
            // Only the registration and password-recovery cases send this map; the other cases
            // carry their values in the URL.
            Map<String,String> map = UrlMapUtils.getUrlMapUtils().getSMSMap(mobile);
                // A type that matches no case skips every branch, so no request is sent, no
                // feedback is shown and no callback follows.
                switch (type){
                    case GSDAPPRegisterSendMsg:
                        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getRegisteredSMSURL(),TAG,map,this,this);
                        Logger.e(TAG, URLgenerator.getURLgenerator().getRegisteredSMSURL());
                        break;
                    case GSDFindBackPwdSendMsg:
                        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getForgetPWDSMSUrl(),TAG,map,this,this);
                        Logger.e(TAG, URLgenerator.getURLgenerator().getForgetPWDSMSUrl());
                        break;
                    case GSDYuePasswordSendMsg:
                        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getSMSYueUrl()+"&mobile="+mobile,TAG,null,this,this);
                        Logger.e(TAG, URLgenerator.getURLgenerator().getSMSYueUrl() + "&mobile=" + mobile);
                        break;
                    case GSDInvestPasswordSendMsg:
                        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getINVEST_REPAY_CODEUrl()+"&orderNo="+mobile+"&userId="+userid,TAG,null,this,this);
                        Logger.e(TAG, URLgenerator.getURLgenerator().getINVEST_REPAY_CODEUrl() + "&orderNo=" + mobile+"&userId="+userid);
                        break;
                    case GSDRZSendMsg:
                        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getPaySMSURL()+"&orderNo="+mobile+"&userId="+userid,TAG,null,this,this);
                        Logger.e(TAG, URLgenerator.getURLgenerator().getPaySMSURL() + "&orderNo=" + mobile+"&userId="+userid);
                        break;
                    case TOPUPSendMsg:
                        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getTOPUPRESENUrl()+"&orderNo="+mobile+"&userId="+userid,TAG,null,this,this);
                        Logger.e(TAG, URLgenerator.getURLgenerator().getTOPUPRESENUrl() + "&orderNo=" + mobile+"&userId="+userid);
                        break;
                    case BACKMONEYSendMsg:
                        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getCONFIRMBMRESENDUrl()+"&orderNo="+mobile+"&userId="+userid,TAG,null,this,this);
                        Logger.e(TAG, URLgenerator.getURLgenerator().getCONFIRMBMRESENDUrl() + "&orderNo=" + mobile+"&userId="+userid);
                        break;
                    case OVERMONEYSendMsg:
                        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getOVERBACKMONEYRESENDUrl()+"&orderNo="+mobile+"&userId="+userid,TAG,null,this,this);
                        Logger.e(TAG, URLgenerator.getURLgenerator().getOVERBACKMONEYRESENDUrl() + "&orderNo=" + mobile+"&userId="+userid);
                        break;
                    case ORDERPAYSendMsg:
                        // This order-pay endpoint uses the parameter names order_no and user_id,
                        // while the other order flows use orderNo and userId.
                        HttpRequestUtils.postMyRequest(URLgenerator.getURLgenerator().getORDERRESENDUrl()+"&order_no="+mobile+"&user_id="+userid,TAG,null,this,this);
                        Logger.e(TAG, URLgenerator.getURLgenerator().getORDERRESENDUrl() + "&order_no=" + mobile+"&user_id="+userid);
                        break;
                }
        }else {
            ToastUtil.ShowToast("请检查您的网络");
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ToastUtil.ShowToast("网络错误");
        Logger.e(TAG,"网络错误");
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        MBeans.BaseBean beans = BeanUtil.simpleBeanParse(jsonObject);
        Logger.e(TAG,beans.toString());
        // The message is toasted before the error check, so it appears on success and on failure
        // alike.
        ToastUtil.ShowToast(beans.msg);
        // A failure posts no event, so subscribers hear only about codes that were sent.
        if (beans.error>=0){
            MyEvents<Object> events = new MyEvents<>();
            events.status = 1;
            events.status_type = "PAYSENDCODE";
            events.errmsg = "成功";
            events.something = null;
            eventBus.post(events);
        }
    }
}
